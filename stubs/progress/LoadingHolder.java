/* Stand-in for TSnackbar's internal runnable holder: the snackbar (progress) it refreshes. */
package progress;

public class LoadingHolder {
    public Object progress;
}
