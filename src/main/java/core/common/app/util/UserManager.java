package core.common.app.util;

import com.dorbevia.wydm.bean.UserBean;
import com.dorbevia.wydm.bean.VipInfoBean;

/**
 * Keeps the signed-in member that the config brought; none means a guest.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private UserBean member;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setMember(UserBean member) {
        this.member = member;
    }

    /**
     * The member's VIP info, or null for a guest.
     */
    public VipInfoBean getVipInfo() {
        return member == null ? null : member.getVip_info();
    }
}
