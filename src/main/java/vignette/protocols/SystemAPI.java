package vignette.protocols;

/**
 * The interface of the SystemAPI protocol: stop and stores take only the system, start the port.
 */
public interface SystemAPI {
    public Object stop();
    public Object start(Object port);
    public Object stores();
}
