/*
 * Package-private contract for a grid password input, covering its text, display type, visibility
 * and change notification.
 */
package com.melladex.ydlife.widget.gridpasswordview;

interface PasswordView {

    void setOnPasswordChangedListeners(GridPasswordView.OnPasswordChangedListener listener);

    void setPasswordType(PasswordType type);

    void setPassword(String password);

    void clearPassword();

    void setPasswordVisibility(boolean visibility);

    void togglePasswordVisibility();

    String getPassWord();

}
