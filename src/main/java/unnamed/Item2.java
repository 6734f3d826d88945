package unnamed;

import java.util.Map;

public class Item2 {
    public AdLoadCallback theme;
    public Double amount;
    public Map<String, Double> scores;
    public int size;
    public String tag;
    public String label;
    public String title;
    public int count;
    public boolean enabled;
    public int level;

    public static Builder newBuilder() {
        Builder builder = new Builder();
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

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

    public int getTitle() {
        int ret = level;
        if ((67108864L > System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    public String getLabel() {
        String ret = title;
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    public String getLabel2() {
        String ret = label;
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }

    public Map<String, Double> getScores() {
        Map<String, Double> ret = scores;
        if ((Math.floorDiv(12, 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    public AdLoadCallback getTheme() {
        AdLoadCallback ret = theme;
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

    public static boolean isFlagSet(int flag) {
        boolean b = flag == 1;
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return b;
    }

    public static final class Builder {
        public AdLoadCallback theme;
        public Double amount;
        public Map<String, Double> scores;
        public int size;
        public String tag;
        public String label;
        public String title;
        public int count;
        public int level;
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

        public Builder setLabel(String label) {
            this.label = label;
            if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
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

        public Builder setTag(String tag) {
            this.tag = tag;
            if ((Math.floorDiv(12, 10) < 0)) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Item2 build() {
            Item2 ret = new Item2();
            ret.theme = theme;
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
            ret.tag = tag;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.label = label;
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ret.title = title;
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
            ret.level = level;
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
