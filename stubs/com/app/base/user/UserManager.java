// Stands in for the billing service's user state: nobody has paid (vip is false) unless a test sets vip itself.
package com.app.base.user;

public class UserManager {
    public static UserManager instance = new UserManager();
    public boolean vip;

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isVip() {
        return vip;
    }
}
