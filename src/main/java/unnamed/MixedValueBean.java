/*
 * Holds an integer, a string and a double value, each boxed so it can be null. Only the string has
 * a setter and only the integer has a getter; both pass values through unchanged.
 */
package unnamed;

import android.os.Build;

public class MixedValueBean {
    public Integer intValue;
    public String stringValue;
    public Double doubleValue;

    public void setStringValue(String value) {
        this.stringValue = value;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public Integer getIntValue() {
        Integer value = intValue;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }
}
