package model;

/** Whether the ring is drawn above the lines or below them. */
public enum RingType {
    ABOVE,
    BELOW
}
