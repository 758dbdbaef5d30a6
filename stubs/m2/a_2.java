/*
 * Stand-in for the chart library's axis, which is not served here.
 */
package m2;

public class a_2 {
}
