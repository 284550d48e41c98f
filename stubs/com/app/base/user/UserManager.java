// Stands in for the billing service's user state: nobody has paid, unless a test's own call says so.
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

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
