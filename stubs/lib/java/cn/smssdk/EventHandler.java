/*
 * Stand-in for Mob's SMS verification SDK (cn.smssdk), which no registry serves: the callback the
 * app registers with SMSSDK.
 */
package cn.smssdk;

/** Told of each finished request: event 2 code sent, 3 code submitted; result -1 done, 0 failed. */
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
