package unnamed;

public abstract class NoOpCallbackAdapter<N, R> implements ResultVisitor<N, R> {
   @Override
   public void onValue(N data) {
   }
}
