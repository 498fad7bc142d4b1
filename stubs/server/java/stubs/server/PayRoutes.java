// Part of the comic server stand-in: pay items, checkout channels and orders, VIP used time and refund requests, and
// the joint-member redemption code. Billing is a stand-in: an order is created unpaid (orderStatus 0) and only the
// payment provider's notice (pay/notify, which no app call makes: the payment stand-ins send it only when a test set
// them to paid) marks it paid and gives what it bought: membership (joint membership with a story_ext item) or coins.
package stubs.server;

import static stubs.server.ComicServer.check;
import static stubs.server.ComicServer.need;
import static stubs.server.ComicServer.num;
import static stubs.server.ComicServer.obj;
import static stubs.server.ComicServer.str;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubs.server.ComicServer.Reply;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(ComicServer s) {
        Store st = s.store;
        s.on("pay/list", (f, u) -> { // type 1: coin packages, 2: VIP
            int type = num(f, "type", 2);
            return Reply.ok(st.seedList("payItems").stream().filter(p -> p.get("type").getAsInt() == type)
                    .collect(Collectors.toList()));
        });
        s.on("order/desk", (f, u) -> Reply.ok(WelfareRoutes.base64(st.seed.get("channels")))); // data is the Base64 of the UTF-8 JSON
        s.user("order/pay", (f, u) -> { // data: the order number
            JsonObject item = st.seedList("payItems").stream().filter(p -> p.get("id").getAsString()
                    .equals(str(f, "id"))).findFirst().orElse(null);
            check(item != null, 404, "商品不存在");
            int payType = num(f, "pay_type", 0);
            check(st.seedList("channels").stream().anyMatch(c -> c.get("type").getAsInt() == payType), 400, "不支持的支付方式");
            String comicId = str(f, "comic_id");
            if (!comicId.isEmpty()) {
                st.comic(comicId);
            }
            // A coupon of the item's type that the user holds comes off the price.
            JsonObject coupon = st.seedList("coupons").stream()
                    .filter(c -> c.get("type").getAsInt() == item.get("type").getAsInt()
                            && u.coupons.getOrDefault(c.get("id").getAsString(), 0L) > System.currentTimeMillis())
                    .findFirst().orElse(null);
            BigDecimal amount = new BigDecimal(item.get("price").getAsString())
                    .subtract(coupon == null ? BigDecimal.ZERO : coupon.get("amount").getAsBigDecimal()).max(new BigDecimal("0.01"));
            String orderNo = "NO" + Store.now().replaceAll("\\D", "") + st.nextId();
            st.orders.add(obj("order_no", orderNo, "userId", u.id, "itemId", item.get("id").getAsString(),
                    "title", item.get("title").getAsString(), "amount", amount.toPlainString(),
                    "couponId", coupon == null ? "" : coupon.get("id").getAsString(), "pay_type", payType, "comic_id", comicId,
                    "orderStatus", 0, "time", Store.now()));
            return Reply.ok("订单已创建，等待支付", orderNo);
        });
        s.user("pay/orderStatus", (f, u) -> { // the user's latest order
            List<Map<String, Object>> mine = st.orders.stream().filter(o -> o.get("userId").equals(u.id))
                    .collect(Collectors.toList());
            check(!mine.isEmpty(), 404, "没有订单");
            return Reply.ok(mine.get(mine.size() - 1));
        });
        s.on("pay/notify", (f, u) -> { // the payment provider's notice: out_trade_no, trade_status
            Map<String, Object> order = st.orders.stream().filter(o -> o.get("order_no").equals(str(f, "out_trade_no")))
                    .findFirst().orElse(null);
            check(order != null, 404, "订单不存在");
            check("TRADE_SUCCESS".equals(str(f, "trade_status")), 400, "未支付");
            if (order.get("orderStatus").equals(0)) {
                order.put("orderStatus", 1);
                Store.User buyer = st.user((String) order.get("userId"));
                buyer.coupons.computeIfPresent((String) order.get("couponId"), (id, expiry) -> 0L); // used up
                JsonObject item = st.seedList("payItems").stream()
                        .filter(p -> p.get("id").getAsString().equals(order.get("itemId"))).findFirst().get();
                if (item.has("gold")) {
                    buyer.score += item.get("gold").getAsInt();
                } else {
                    buyer.vipSince = buyer.isvip > 1 ? buyer.vipSince : System.currentTimeMillis();
                    buyer.vipetime = LocalDate.now().plusDays(item.get("days").getAsLong()).toString();
                    boolean joint = item.has("story_ext") || "1".equals(buyer.jointMember);
                    buyer.jointMember = joint ? "1" : buyer.jointMember;
                    buyer.isvip = joint ? 5 : 2;
                }
            }
            return Reply.ok("success", null);
        });
        s.user("member/used", (f, u) -> Reply.ok(obj("vipUsedTime", (u.isvip > 1 && u.vipSince > 0
                ? (System.currentTimeMillis() - u.vipSince) / 86_400_000L : 0) + "天")));
        s.user("member/refund", (f, u) -> {
            String contact = need(f, "contact", "请填写联系方式");
            String content = need(f, "content", "请填写退款原因");
            check(content.length() <= 500, 400, "退款原因不能超过500字");
            check(st.refunds.stream().noneMatch(r -> r.get("userId").equals(u.id) && r.get("status").equals("pending")),
                    409, "已提交过退款申请，请耐心等待");
            st.refunds.add(obj("userId", u.id, "contact", contact, "content", content, "status", "pending",
                    "time", Store.now()));
            st.notify(u, "退款申请已提交", "我们已收到您的会员退款申请，将在3个工作日内处理。");
            return Reply.ok("提交成功", null);
        });
        s.user("story_conversion_code/create_code", (f, u) -> { // joint-member host
            check("1".equals(u.jointMember), 403, "开通联合会员后才能领取兑换码");
            check(str(f, "cartoon_user_id").equals(u.idnumber), 400, "用户信息不一致");
            return Reply.ok(obj("conversion_code", "JM" + u.id + Integer.toHexString(u.id.hashCode()).toUpperCase(),
                    "status", 0));
        });
    }
}
