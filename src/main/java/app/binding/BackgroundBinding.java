package app.binding;

/** The app's merged holder; as the crosshair repository its controller is the Room DAO (an AppController). */
public class BackgroundBinding {
    public Object controller;
}
