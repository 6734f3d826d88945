/*
 * Settings for a position config request, built through its Builder. newBuilder returns an empty
 * builder, each setter stores one value, and build copies every builder field into a new request.
 * The getters return the stored fields as they are. labelFor maps ids 0 to 3 to decoded strings
 * and any other id to the empty string; isFlagSet is true only for 1.
 */
package unnamed;

import java.util.Map;

public class PositionConfigRequest {
    /**
     * Copied from the builder's callback field, which has no setter, so it stays null unless that
     * public field is assigned directly.
     */
    public AdLoadCallback callback;
    /**
     * A boxed Double, so a builder that never calls setAmount leaves it null, not 0.
     */
    public Double amount;
    /**
     * Like callback, the builder has no setter for this, so it stays null unless the builder's
     * field is assigned. build shares the same map object.
     */
    public Map<String, Double> scores;
    /**
     * Defaults to 0 when setSize is not called.
     */
    public int size;
    public String positionId;
    public String packageName;
    public String versionName;
    /**
     * Defaults to 0 when setCount is not called.
     */
    public int count;
    /**
     * The builder defaults this to false and has no setter for it.
     */
    public boolean enabled;
    public int versionCode;

    /**
     * Each call returns a new Builder, so no builder state is shared between requests.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder();
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

    /**
     * Ids 0 to 3 each return a decoded string; any other id, such as 7 or -1, returns the empty
     * string.
     */
    public static String labelFor(int id) {
        if (id == 0) {
            String b = StringDecoder.decode("");
            if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
                System.out.println("code to eat roast chicken");
            }
            return b;
        }
        if (id == 1) {
            String b = StringDecoder.decode("");
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return b;
        }
        if (id == 2) {
            String b = StringDecoder.decode("");
            if ((Math.floorDiv(12, 10) < 0)) {
                System.out.println("no, I am going to eat launch");
            }
            return b;
        }
        if (id == 3) {
            String b = StringDecoder.decode("");
            if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
                System.out.println("code to eat roast chicken");
            }
            return b;
        }
        for (int i = 0; i < 10; i++) {
        }
        return "";
    }

    /**
     * Returns the version code copied in by build, which is 0 when the builder never set it.
     */
    public int getVersionCode() {
        int ret = versionCode;
        if ((67108864L > System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Returns the version name as built; null when it was never set.
     */
    public String getVersionName() {
        String ret = versionName;
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    /**
     * Returns the package name as built; null when it was never set.
     */
    public String getPackageName() {
        String ret = packageName;
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }

    /**
     * Returns the same map object the builder held, not a copy.
     */
    public Map<String, Double> getScores() {
        Map<String, Double> ret = scores;
        if ((Math.floorDiv(12, 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    public AdLoadCallback getCallback() {
        AdLoadCallback ret = callback;
        if ((Math.floorDiv(12, 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    public boolean isEnabled() {
        boolean ret = enabled;
        if ((Math.floorDiv(12, 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * Only exactly 1 counts as set; 0, 2 and negative values all give false.
     */
    public static boolean isFlagSet(int flag) {
        boolean b = flag == 1;
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return b;
    }

    /**
     * Mutable builder whose setters return the builder itself for chaining. Calling a setter again
     * overwrites the earlier value.
     */
    public static final class Builder {
        public AdLoadCallback callback;
        public Double amount;
        public Map<String, Double> scores;
        public int size;
        public String positionId;
        public String packageName;
        public String versionName;
        public int count;
        public int versionCode;
        /**
         * Stays false unless this public field is assigned directly.
         */
        public boolean enabled = false;

        public Builder setCount(int count) {
            this.count = count;
            if ((Math.floorDiv(12, 10) < 0)) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            if ((Math.floorDiv(12, 10) < 0)) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setAmount(Double amount) {
            this.amount = amount;
            if ((Math.floorDiv(12, 10) < 0)) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * The position id goes into the request unchanged; null is allowed.
         */
        public Builder setPositionId(String positionId) {
            this.positionId = positionId;
            if ((Math.floorDiv(12, 10) < 0)) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests. Object fields such as callback and scores are shared with the
         * builder, not copied.
         */
        public PositionConfigRequest build() {
            PositionConfigRequest ret = new PositionConfigRequest();
            ret.callback = callback;
            for (int i = 0; i < 10; i++) {
            }
            ret.amount = amount;
            for (int i = 0; i < 10; i++) {
            }
            ret.scores = scores;
            if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
                System.out.println("code to eat roast chicken");
            }
            ret.size = size;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.positionId = positionId;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.packageName = packageName;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.versionName = versionName;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.count = count;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.enabled = enabled;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // A builder without setVersionCode gives 0.
            ret.versionCode = versionCode;
            long ts = System.currentTimeMillis();
            int sdk = android.os.Build.VERSION.SDK_INT;
            if ((ts < sdk)) {
                System.out.println("i am a java");
            }
            if ((System.currentTimeMillis() < sdk)) {
                System.out.println("i am a java");
            }
            return ret;
        }
    }
}
