/*
 * Holds one public, mutable integer login state with no behaviour.
 */
package com.dorsavex.lib.modules.login.model;

public class LoginState {
    public int state;
}
