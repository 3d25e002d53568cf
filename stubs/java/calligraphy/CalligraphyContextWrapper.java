/*
 * Stand-in for Calligraphy's CalligraphyContextWrapper: wrap gives back a ContextWrapper around the
 * base context that answers every lookup as the base does (no font injection).
 */
package calligraphy;

import android.content.Context;
import android.content.ContextWrapper;

public class CalligraphyContextWrapper extends ContextWrapper {

    private CalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }
}
