/*
 * Mutable holder for one payment request: order details, a subject, payment methods to offer or
 * exclude, return and notify URLs, trade number, product code and business content. The nested
 * Builder has the same public fields; a caller fills them, then passes the builder to the
 * constructor, which copies each field across.
 */
package app.pay;

public class PayInfo {
   public String orderInfo;
   public String subject;
   public String[] methods;
   public String[] excludeMethods;
   public String returnUrl;
   public String notifyUrl;
   public String tradeNo;
   public String productCode;
   public String bizContent;

   /**
    * Arrays are assigned, not cloned, so the builder and this instance share the same methods and
    * excludeMethods arrays afterwards.
    */
   public PayInfo(Builder builder) {
      this.orderInfo = builder.orderInfo;
      this.subject = builder.subject;
      this.methods = builder.methods;
      this.excludeMethods = builder.excludeMethods;
      this.returnUrl = builder.returnUrl;
      this.notifyUrl = builder.notifyUrl;
      this.tradeNo = builder.tradeNo;
      this.productCode = builder.productCode;
      this.bizContent = builder.bizContent;
   }

   public static class Builder {
      public String orderInfo;
      public String subject;
      public String[] methods;
      public String[] excludeMethods;
      public String returnUrl;
      public String notifyUrl;
      public String tradeNo;
      public String productCode;
      public String bizContent;
   }
}
