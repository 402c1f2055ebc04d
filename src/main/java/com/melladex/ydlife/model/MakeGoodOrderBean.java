/*
 * Holds the data for placing a goods order: buyer and item ids, totals before and after discounts,
 * delivery choice and fee, gift-card and threshold deductions, a store, a doctor, and a list of
 * offered cuts. Each field is only stored and returned through its getter and setter, with no
 * arithmetic or checks, so any relation between the totals must be kept by whatever fills the
 * bean. Cuts is a non-static inner class, so each Cuts instance belongs to an enclosing
 * MakeGoodOrderBean instance.
 */
package com.melladex.ydlife.model;

import java.util.List;

public class MakeGoodOrderBean extends BaseBean {
    private int userId;
    private int itemId;

    private double payMoney;//实付款
    private double oldSum;//商品总额

    /**
     * Plain int with no allowed range enforced here; the setter accepts any value, including zero
     * and negatives.
     */
    private int type;
    private double sum;//实付商品合计价格
    private int total;//实付商品合计数量

    /**
     * Kept as an int rather than a boolean, so readers must compare against the numeric values
     * that the filling code uses.
     */
    private int isSend;
    private double sendFee;
    private double spare;
    /**
     * The accessors sit above the limitMoney field; declaration order has no effect in Java.
     */
    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    /**
     * Paired with cutMoney; nothing here checks that sum reaches this limit before cutMoney is
     * counted.
     */
    private double limitMoney;//限额
    private double cardMoney;//使用礼品卡优惠的费用

    public double getCutMoney() {
        return cutMoney;
    }

    public void setCutMoney(double cutMoney) {
        this.cutMoney = cutMoney;
    }

    /**
     * Separate from newUserCut below, so the two deductions are held apart and any combining
     * happens outside this class.
     */
    private double cutMoney;//满减
    private double newUserCut;

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    private int cardId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getOldSum() {
        return oldSum;
    }

    public void setOldSum(double oldSum) {
        this.oldSum = oldSum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getSendFee() {
        return sendFee;
    }

    public void setSendFee(double sendFee) {
        this.sendFee = sendFee;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }



    public double getSpare() {
        return spare;
    }

    public void setSpare(double spare) {
        this.spare = spare;
    }

    public double getNewUserCut() {
        return newUserCut;
    }

    public void setNewUserCut(double newUserCut) {
        this.newUserCut = newUserCut;
    }


    public DrugstoreBean getDrugstore() {
        return drugstore;
    }

    public void setDrugstore(DrugstoreBean drugstore) {
        this.drugstore = drugstore;
    }

    public DoctorBean getDoc() {
        return doc;
    }

    public void setDoc(DoctorBean doc) {
        this.doc = doc;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this bean's list; null
     * until setCuts is called.
     */
    public List<Cuts> getCuts() {
        return cuts;
    }

    public void setCuts(List<Cuts> cuts) {
        this.cuts = cuts;
    }

    private DrugstoreBean drugstore;
    private DoctorBean doc;
    private List<Cuts> cuts;


    /**
     * Being non-static, a Cuts can only be created through an outer instance (outer.new Cuts()),
     * and each one keeps a reference to that instance.
     */
    public class Cuts extends BaseBean {
        private int id;
        /**
         * This is the Cuts' own field, distinct from the outer limitMoney; getLimitMoney inside
         * Cuts reads this one.
         */
        private double limitMoney;//限额

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(double limitMoney) {
            this.limitMoney = limitMoney;
        }

        public double getCutMoney() {
            return cutMoney;
        }

        public void setCutMoney(double cutMoney) {
            this.cutMoney = cutMoney;
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDrugstoreId() {
            return drugstoreId;
        }

        public void setDrugstoreId(int drugstoreId) {
            this.drugstoreId = drugstoreId;
        }

        private double cutMoney;
        private int type;
        /**
         * A store id held per cut, kept separately from the outer drugstore object; nothing here
         * links the two.
         */
        private int drugstoreId;

    }
}
