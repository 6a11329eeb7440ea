/*
 * Stand-in for the bootstrap class of the native module ti.inappbilling (in-app billing). It
 * only names the module for V8Runtime.addExternalModule; nothing here pays or sells.
 */
package ti.inappbilling;

public final class InappbillingBootstrap
{
}
