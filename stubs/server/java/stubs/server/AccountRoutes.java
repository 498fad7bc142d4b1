// Part of the comic server stand-in: accounts and tokens (tourist, password, SMS and third-party login, logout), the
// profile, account security (passwords, privacy password, bound mobile / QQ / WeChat) and feedback.
package stubs.server;

import static stubs.server.ComicServer.check;
import static stubs.server.ComicServer.need;
import static stubs.server.ComicServer.num;
import static stubs.server.ComicServer.obj;
import static stubs.server.ComicServer.password;
import static stubs.server.ComicServer.phone;
import static stubs.server.ComicServer.str;

import java.util.Map;
import java.util.Random;
import stubs.server.ComicServer.Reply;
import stubs.server.Store.User;

final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(ComicServer s) {
        Store st = s.store;
        s.on("touris/login", (f, u) -> {
            String ssid = need(f, "ssid", "设备标识不能为空");
            User tourist = st.find(x -> ssid.equals(x.ssid));
            if (tourist == null) {
                tourist = st.newUser("游客");
                tourist.ssid = ssid;
                tourist.isTourist = 1;
            }
            return Reply.ok(st.login(tourist));
        });
        s.on("login", (f, u) -> {
            String mobile = phone(f);
            String password = need(f, "password", "请输入密码");
            User a = st.find(x -> mobile.equals(x.mobile));
            check(a != null, 404, "该手机号尚未注册");
            check(!a.password.isEmpty(), 400, "该账号未设置密码，请用验证码登录");
            check(a.password.equals(password), 400, "手机号或密码错误");
            return Reply.ok(st.login(a));
        });
        s.on("sms_code", (f, u) -> sendCode(st, phone(f)));
        s.on("login_sms", (f, u) -> {
            String mobile = phone(f);
            st.verify(mobile, f);
            User a = st.find(x -> mobile.equals(x.mobile));
            if (a == null) {
                a = st.newUser("漫友");
                a.mobile = mobile;
            }
            return Reply.ok(st.login(a));
        });
        s.on("forget_password", (f, u) -> {
            String mobile = phone(f);
            String password = password(f);
            User a = st.find(x -> mobile.equals(x.mobile));
            check(a != null, 404, "该手机号尚未注册");
            st.verify(mobile, f);
            a.password = password;
            return Reply.ok("密码已重置", null);
        });
        s.on("login_fast", (f, u) -> Reply.ok(st.info(byToken(st, f))));
        s.on("refresh_token", (f, u) -> {
            User a = byToken(st, f);
            st.tokens.remove(str(f, "token"));
            return Reply.ok(st.login(a).access_token);
        });
        s.on("login_sso", (f, u) -> {
            String wx = str(f, "weixin_id");
            String qq = str(f, "qq_id");
            check(!wx.isEmpty() || !qq.isEmpty(), 400, "缺少第三方账号");
            User a = st.find(x -> !wx.isEmpty() && wx.equals(x.weixin_id) || !qq.isEmpty() && qq.equals(x.qq_id));
            if (a == null) {
                a = st.newUser("漫友");
                a.weixin_id = wx;
                a.qq_id = qq;
            }
            return Reply.ok(st.login(a));
        });
        s.user("logout", (f, u) -> {
            st.tokens.values().removeIf(x -> x == u);
            return Reply.ok("已退出登录", null);
        });
        s.user("my/logout", (f, u) -> {
            st.tokens.values().removeIf(x -> x == u);
            st.users.remove(u);
            st.feedback.add(obj("userId", u.id, "content", "注销账号：" + str(f, "reason"), "time", Store.now()));
            return Reply.ok("账号已注销", null);
        });
        s.user("my/ref_user", (f, u) -> Reply.ok(st.info(u)));
        s.user("my/edit_info", (f, u) -> {
            String nickname = str(f, "nickname");
            String sign = str(f, "sign");
            check(nickname.length() <= 16, 400, "昵称不能超过16个字");
            check(sign.length() <= 40, 400, "签名不能超过40个字");
            int sex = num(f, "sex", u.sex);
            check(sex >= 0 && sex <= 2, 400, "性别参数错误");
            u.username = nickname.isEmpty() ? u.username : nickname;
            u.sign = sign.isEmpty() ? u.sign : sign;
            u.sex = sex;
            u.edited = true;
            return Reply.ok("保存成功", st.info(u));
        });
        s.user("my/upload_headpic", (f, u) -> {
            String url = need(f, "url", "请上传头像");
            check(url.startsWith("http"), 400, "头像地址无效");
            u.thumb = url;
            return Reply.ok("头像已更新", null);
        });
        s.user("my/safe", (f, u) -> Reply.ok(obj("isPwd", u.password.isEmpty() ? 0 : 1, "mobile", mask(u.mobile),
                "bindMobile", u.mobile.isEmpty() ? 0 : 1, "bindQQ", u.qq_id.isEmpty() ? 0 : 1,
                "bindWechat", u.weixin_id.isEmpty() ? 0 : 1)));
        s.user("my/set_password", (f, u) -> {
            u.password = password(f);
            return Reply.ok("密码设置成功", null);
        });
        s.user("my/edit_password", (f, u) -> {
            String password = password(f);
            check(!u.mobile.isEmpty(), 400, "请先绑定手机号");
            st.verify(u.mobile, f);
            u.password = password;
            return Reply.ok("密码修改成功", null);
        });
        s.user("my/privacy_mode_set", (f, u) -> {
            int status = num(f, "status", -1);
            String password = need(f, "password", "请输入隐私密码");
            check(status >= 0 && status <= 2, 400, "参数错误：status");
            if (status == 1) { // turn on (or change) with this password
                check(password.length() <= 16, 400, "隐私密码过长");
                u.privacyPassword = password;
                u.privacyMode = 1;
            } else { // 0 turns it off, 2 only checks the password
                check(u.privacyMode == 1, 400, "隐私模式未开启");
                check(password.equals(u.privacyPassword), 400, "隐私密码错误");
                u.privacyMode = status == 0 ? 0 : 1;
            }
            return Reply.ok(u.privacyMode);
        });
        s.user("my/bind_third_login", (f, u) -> {
            String wx = str(f, "weixin_id");
            String qq = str(f, "qq_id");
            check(!wx.isEmpty() || !qq.isEmpty(), 400, "缺少第三方账号");
            check(wx.isEmpty() || st.find(x -> x != u && wx.equals(x.weixin_id)) == null, 409, "该微信已绑定其他账号");
            check(qq.isEmpty() || st.find(x -> x != u && qq.equals(x.qq_id)) == null, 409, "该QQ已绑定其他账号");
            u.weixin_id = wx.isEmpty() ? u.weixin_id : wx;
            u.qq_id = qq.isEmpty() ? u.qq_id : qq;
            return Reply.ok("绑定成功", null);
        });
        s.user("my/unbind", (f, u) -> {
            String type = need(f, "type", "请选择解绑类型");
            check(type.equals("qq") || type.equals("wx") || type.equals("weixin"), 400, "不支持的解绑类型");
            String bound = type.equals("qq") ? u.qq_id : u.weixin_id;
            check(!bound.isEmpty(), 400, "尚未绑定");
            if (type.equals("qq")) {
                u.qq_id = "";
            } else {
                u.weixin_id = "";
            }
            return Reply.ok("解绑成功", null);
        });
        s.user("my/binding_mobile_info", (f, u) -> Reply.ok(obj("mobile", mask(u.mobile),
                "bindMobile", u.mobile.isEmpty() ? 0 : 1)));
        s.user("my/binding_mobile_replay", (f, u) -> { // replacing the bound mobile: a code to the old one
            check(!u.mobile.isEmpty(), 400, "尚未绑定手机号");
            return sendCode(st, u.mobile);
        });
        s.user("my/replay_mobile", (f, u) -> {
            String mobile = phone(f);
            check(st.find(x -> x != u && mobile.equals(x.mobile)) == null, 409, "该手机号已绑定其他账号");
            st.verify(mobile, f);
            u.mobile = mobile;
            u.isTourist = 0;
            return Reply.ok("手机号绑定成功", st.info(u));
        });
        s.on("about/feedback", (f, u) -> {
            String content = need(f, "content", "请填写反馈内容");
            String email = str(f, "email");
            check(content.length() <= 500, 400, "反馈内容不能超过500字");
            check(email.isEmpty() || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 400, "邮箱格式不正确");
            st.feedback.add(obj("userId", u == null ? "" : u.id, "content", content, "email", email, "time", Store.now()));
            return Reply.ok("感谢您的反馈", null);
        });
    }

    /** "Sends" an SMS code: the server prints it and keeps it for the mobile. */
    private static Reply sendCode(Store st, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        st.smsCodes.put(mobile, code);
        System.out.println("[comic server] SMS code for " + mobile + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    private static User byToken(Store st, Map<String, String> f) {
        User a = st.tokens.get(str(f, "token"));
        check(a != null, 401, "登录已失效，请重新登录");
        return a;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
