/*
 * Passes its kind argument unchanged to the a_2 superclass constructor.
 */
package app.main;

import androidx.appcompat.app.a_2;

public final class DialogWithStyle extends a_2 {
    public DialogWithStyle(int kind) {
        super(kind);
    }
}
