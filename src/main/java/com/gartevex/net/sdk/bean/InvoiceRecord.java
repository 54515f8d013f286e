/*
 * Read-only record of one invoice: the amount in fen, the title, the tax number, the recipient's
 * email, name and phone, and ids and timestamps. It has only getters, so it is filled reflectively
 * from parsed data.
 */
package com.gartevex.net.sdk.bean;

import java.io.Serializable;

/**
 * Mark：开票记录
 */
public class InvoiceRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so a missing timestamp stays null instead of becoming 0; this class does not fix
     * its unit.
     */
    private Long createTime;

    private int id;

    /** 开票金额，单位：分 */
    private long invoiceAmount;

    /** 开票抬头 */
    private String invoiceTitle;

    /** 是否开具完成 */
    private int isFinish;

    /** 接收发票邮件 */
    private String receiveEmail;

    /** 接收发票姓名 */
    private String receiveName;

    /** 接收发票手机号 */
    private String receiveTel;

    /** 纳税人识别号 */
    private String taxNumber;

    /**
     * Boxed like createTime, so it can also be null when absent.
     */
    private Long updateTime;

    private int userId;

    /**
     * The no-argument constructor lets a reflective parser build the record.
     */
    public InvoiceRecord() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * The amount is in fen, so 12345 means 123.45 yuan; divide by 100 for display.
     */
    public long getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    /**
     * isFinish is an int flag rather than a boolean, and its values are not interpreted here.
     */
    public int getIsFinish() {
        return isFinish;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }
}
