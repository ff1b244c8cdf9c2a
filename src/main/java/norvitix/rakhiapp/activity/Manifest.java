/*
 * Holds one permission name, C2D_MESSAGE, as a public string constant.
 */
package norvitix.rakhiapp.activity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="norvitix.rakhiapp.gridtest.permission.C2D_MESSAGE";
    }
}
