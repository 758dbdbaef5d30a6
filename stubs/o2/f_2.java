/*
 * Stand-in for the chart library's axis value formatter, which is not served here.
 */
package o2;

import m2.a_2;

public abstract class f_2 {

    public abstract String a(float value, a_2 axis);
}
