/*
 * Two shared Matcher2 instances for comparing pairs: one accepts every pair, the other accepts a
 * pair only when the objects are not equal.
 */
package unnamed;

public class Comparators {

    public static final Matcher2 alwaysEqual = new AlwaysEqualComparator();
    public static final Matcher2 notEqual = new NotEqualComparator();

    public static class AlwaysEqualComparator implements Matcher2 {

        @Override
        public boolean matches(Object o1, Object o2) {
            return true;
        }
    }

    public static class NotEqualComparator implements Matcher2 {

        @Override
        public boolean matches(Object o1, Object o2) {
            // Calls equals on o1, so a null o1 throws NullPointerException. A null o2 counts as
            // not equal under the equals contract.
            return !o1.equals(o2);
        }
    }
}
