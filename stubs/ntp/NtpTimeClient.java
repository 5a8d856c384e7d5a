/* Stand-in for TrueTime's reactive client: only the type is used. */
package ntp;

public class NtpTimeClient {
}
