/*
 * Stand-in for the bootstrap class of the native module com.ionrod.accountmanager (Android
 * accounts). It only names the module for V8Runtime.addExternalModule; nothing here signs in.
 */
package com.ionrod.accountmanager;

public final class AccountManagerBootstrap
{
}
