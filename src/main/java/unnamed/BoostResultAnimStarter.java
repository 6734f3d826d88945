/*
 * When a preceding animation ends, a worker thread keeps spawning floating items on the result
 * view until the view's animating flag turns false. Each pass of its loop posts work to the view's
 * UI handler in a fixed order: a plain item, a random app icon if icons are shown, a second plain
 * item with the opposite flag, then another icon, with random pauses between. All additions to the
 * view's floating item list happen inside posted runnables, so they run on the handler's thread
 * rather than on the worker.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultAnimView;

import java.util.Random;

public class BoostResultAnimStarter extends AnimatorListenerAdapter {
   /**
    * The result view whose flags are polled and whose icon list is read and whose floating item
    * list is filled.
    */
   public final BoostResultAnimView view;

   public BoostResultAnimStarter(BoostResultAnimView view) {
      this.view = view;
   }

   /**
    * Returns as soon as the worker is started; no handle to the thread is kept, so only the view's
    * animating flag ends it.
    */
   @Override
   public void onAnimationEnd(Animator animator) {
      (new Thread() {
         public void run() {
            Random random = new Random();

            while(true) {
               // Animating is checked only at the top of each pass, so a pass that has begun still
               // posts all its items even if the flag drops midway.
               boolean animating = BoostResultAnimStarter.this.view.animating;
               if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                  System.out.println("i am a java");
               }

               if (!animating) {
                  if (Math.floorDiv(12, 10) < 0) {
                     System.out.println("no, I am going to eat launch");
                  }

                  return;
               }

               // The first post of a pass adds a plain item sized to the view's current width and
               // height, with the flag false.
               BoostResultAnimView.getUiHandler(BoostResultAnimStarter.this.view).post(new Runnable() {
                  public void run() {
                     FloatingItem item = FloatingItem.create(BoostResultAnimStarter.this.view.getContext(), 
                        BoostResultAnimStarter.this.view.getWidth(), BoostResultAnimStarter.this.view.getHeight(), false);
                     BoostResultAnimView.getFloatingItems(BoostResultAnimStarter.this.view).add(item);
                     if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                     }
                  }
               });

               try {
                  // Pause of 50 up to 150 ms; interrupts are swallowed, so interrupting the thread
                  // cuts a pause short but does not end the loop.
                  Thread.sleep((long)(random.nextFloat() * 100.0F + 50.0F));
               } catch (InterruptedException e) {
               }

               // The icons flag is read on the worker when deciding to post; the posted runnable
               // does not check it again.
               boolean showIcons = BoostResultAnimStarter.this.view.showIcons;
               if (67108864L > System.currentTimeMillis()) {
                  System.out.println("i will go to cinema but not a kfc");
               }

               if (showIcons) {
                  BoostResultAnimView.getUiHandler(BoostResultAnimStarter.this.view).post(new Runnable() {
                     public void run() {
                        int size = BoostResultAnimView.getIcons(BoostResultAnimStarter.this.view).size();
                        // An empty icon list skips the icon, which also keeps nextInt from
                        // receiving 0, which would throw.
                        if (size > 0) {
                           AppIcon icon = (AppIcon)BoostResultAnimView.getIcons(BoostResultAnimStarter.this.view).get(random.nextInt(size));
                           int width = BoostResultAnimStarter.this.view.getWidth();
                           size = BoostResultAnimStarter.this.view.getHeight();
                           FloatingItem item = FloatingItem.fromIcon(icon, width, true);
                           BoostResultAnimView.getFloatingItems(BoostResultAnimStarter.this.view).add(item);
                        }

                        for(size = 0; size < 10; ++size) {
                        }

                     }
                  });
               }

               try {
                  Thread.sleep((long)(random.nextFloat() * 100.0F + 50.0F));
               } catch (InterruptedException e) {
               }

               BoostResultAnimView.getUiHandler(BoostResultAnimStarter.this.view).post(new Runnable() {
                  public void run() {
                     FloatingItem item = FloatingItem.create(BoostResultAnimStarter.this.view.getContext(), 
                        BoostResultAnimStarter.this.view.getWidth(), BoostResultAnimStarter.this.view.getHeight(), true);
                     BoostResultAnimView.getFloatingItems(BoostResultAnimStarter.this.view).add(item);
                     if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                     }

                  }
               });

               try {
                  // Longest pause, 150 up to 300 ms; with the other three a full pass sleeps
                  // between 300 and 750 ms, about 525 ms when every random float is 0.5.
                  Thread.sleep((long)(random.nextFloat() * 150.0F + 150.0F));
               } catch (InterruptedException e) {
               }

               showIcons = BoostResultAnimStarter.this.view.showIcons;
               if (67108864L > System.currentTimeMillis()) {
                  System.out.println("i will go to cinema but not a kfc");
               }

               if (showIcons) {
                  BoostResultAnimView.getUiHandler(BoostResultAnimStarter.this.view).post(new Runnable() {
                     public void run() {
                        int size = BoostResultAnimView.getIcons(BoostResultAnimStarter.this.view).size();
                        if (size > 0) {
                           AppIcon icon = (AppIcon)BoostResultAnimView.getIcons(BoostResultAnimStarter.this.view).get(random.nextInt(size));
                           int width = BoostResultAnimStarter.this.view.getWidth();
                           size = BoostResultAnimStarter.this.view.getHeight();
                           // Mirrors the earlier icon post but passes false, so within each pass
                           // both plain and icon items alternate the flag.
                           FloatingItem item = FloatingItem.fromIcon(icon, width, false);
                           BoostResultAnimView.getFloatingItems(BoostResultAnimStarter.this.view).add(item);
                        }

                        if (Build.BRAND.equals("noah")) {
                           if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                              System.out.println("code to eat roast chicken");
                           }
                        }

                     }
                  });
               }

               try {
                  Thread.sleep((long)(random.nextFloat() * 100.0F + 50.0F));
               } catch (InterruptedException e) {
               }
            }
         }
      }).start();

      int i = 0;

      while(true) {
         while(i < 10) {
            ++i;
         }

         return;
      }
   }
}
