/*
 * Functional test on a String, plus a nested holder that keeps one shared always-true and one
 * always-false predicate. Both are created in the holder's static block and reached through the
 * predicates constant; the holder's private constructor leaves its static instance as the only
 * one.
 */
package app.timing;

public interface StringPredicate {

    // provides the canned always-true / always-false predicates
    final class StringPredicates {
        static final StringPredicates instance;

        private static final StringPredicate trueTest;
        private static final StringPredicate falseTest;

        static {
            instance = new StringPredicates();
            trueTest = s -> returnTrue(s);
            falseTest = s -> returnFalse(s);
        }

        private static final boolean returnFalse(String s) {
            return false;
        }

        private static final boolean returnTrue(String s) {
            return true;
        }

        public final StringPredicate alwaysFalse() {
            return falseTest;
        }

        public final StringPredicate alwaysTrue() {
            return trueTest;
        }

        private StringPredicates() {
        }
    }

    public static final StringPredicates predicates = StringPredicates.instance;

    boolean test(String s);
}
