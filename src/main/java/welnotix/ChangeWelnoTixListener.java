/*
 * Declares the callbacks through which a WelnoTix bar reports each counter's new value.
 */
package welnotix;

public interface ChangeWelnoTixListener {
    public void changeBiProgress1(int nb);
    public void changeBiProgress2(int nb);
}
