/* Stand-in for Material's side-sheet state settling tracker. */
package listeners;

public class SideSheetRestoreTask {
    public boolean settling;
    public Object behavior;
    public int targetState;

    public void continueSettlingToState(int state) {
        targetState = state;
    }
}
