/*
 * Runnable that passes the stored ActionPayload to the stored ActionHost's handle method. Both
 * branches of the mode switch make that same call, so the outcome is the same for every mode
 * value.
 */
package app.tasks;

import app.model.ActionHost;
import app.payload.ActionPayload;

public final class ModeRunnable
  implements Runnable
{
  public final int mode;
  public final ActionHost target;
  public final ActionPayload argument;
  
  public ModeRunnable(ActionHost target, ActionPayload argument, int mode)
  {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }
  
  public final void run() {
	  switch (mode) {
	  case 0 :
		  target.handle(argument);
		  break;
	  default:
		  target.handle(argument);
		  
	  }
	  
  }
}
