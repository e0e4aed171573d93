/*
 * Carries a player's payout details as plain fields with getters and setters: a withdrawal
 * password, a bank card block (bank, card number, holder name, sub-name, phone), an Alipay number,
 * agreement fields and an identity code. No method checks or combines values; every setter stores
 * its argument as is.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class AlipayBean {
    public String getWithdrawalPass() {
        return WithdrawalPass;
    }

    public void setWithdrawalPass(String withdrawalPass) {
        WithdrawalPass = withdrawalPass;
    }

    private String WithdrawalPass;

    //银联账户信息
    private String BankName;
    private int PlayerId;
    private String CardNo;
    private String UserName;
    private String SubName;
    private String Phone;



    private String AlipayNo;
    /**
     * AgreementAt is a long and IsAgreement an int, and each is stored on its own, so setting one
     * never updates the other.
     */
    private long AgreementAt;
    private int IsAgreement;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public int getPlayerId() {
        return PlayerId;
    }

    public void setPlayerId(int playerId) {
        PlayerId = playerId;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAlipayNo() {
        return AlipayNo;
    }

    public void setAlipayNo(String alipayNo) {
        AlipayNo = alipayNo;
    }

    public long getAgreementAt() {
        return AgreementAt;
    }

    public void setAgreementAt(long agreementAt) {
        AgreementAt = agreementAt;
    }

    public int getIsAgreement() {
        return IsAgreement;
    }

    public void setIsAgreement(int isAgreement) {
        IsAgreement = isAgreement;
    }
    /**
     * The accessor pair for this field is named getIdCardNo and setIdCardNo, so code reading the
     * identity code must use those names rather than ones matching the field.
     */
    private String IdentityCode;
    public String getIdCardNo() {
        return IdentityCode;
    }

    public void setIdCardNo(String idCardNo) {
        this.IdentityCode = idCardNo;
    }

}
