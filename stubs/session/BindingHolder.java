/* Stand-in for Crashlytics' user metadata: the session id and the store its keys go to. */
package session;

public class BindingHolder {
    public Object reporter;
    public Object sessionId;
    public Object key;
}
