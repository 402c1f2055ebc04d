/*
 * Holds a user's numeric totals and counts as primitives: one float, one double and the rest ints.
 * Fields start at zero, so an unset count reads as 0 and cannot be told apart from a real zero.
 * Each setter stores its argument with no checks, so negative or mismatched values are kept as
 * given. Pairs such as totalCard and cardCount are separate fields, and setting one leaves the
 * other unchanged.
 */
package com.melladex.ydlife.model;

public class UserNumberBean extends BaseBean {
    /**
     * Single precision, unlike sumMoney below, which is double; the bean keeps no link between the
     * two.
     */
    private float  balance;
    private int    totalMedia;
    /**
     * Separate from userId; the bean never copies one into the other.
     */
    private int    id;
    private int    totalPoster;
    /**
     * Distinct from cardCount further down; a caller must set whichever one its reader expects.
     */
    private int    totalCard;
    private int    totalCollect;
    private int    totalAttention;
    private int    totalMedal;
    private int    totalUserCard;
    /**
     * Defaults to 0, so a reader of unread counts sees none until this is set.
     */
    private int    unReadCount;
    private int    returnMoneyCount;
    /**
     * Double precision; callers reading this and balance get whatever each setter last stored.
     */
    private double sumMoney;
    private int    collectCount;
    private int    cartCount;
    private int    cardCount;
    private int    mediaCount;
    private int    posterCount;
    /**
     * Range is that of int, up to 2147483647.
     */
    private int    sumPerson;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getTotalMedia() {
        return totalMedia;
    }

    public void setTotalMedia(int totalMedia) {
        this.totalMedia = totalMedia;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalPoster() {
        return totalPoster;
    }

    public void setTotalPoster(int totalPoster) {
        this.totalPoster = totalPoster;
    }

    public int getTotalCard() {
        return totalCard;
    }

    public void setTotalCard(int totalCard) {
        this.totalCard = totalCard;
    }

    public int getTotalCollect() {
        return totalCollect;
    }

    public void setTotalCollect(int totalCollect) {
        this.totalCollect = totalCollect;
    }

    public int getTotalAttention() {
        return totalAttention;
    }

    public void setTotalAttention(int totalAttention) {
        this.totalAttention = totalAttention;
    }

    public int getTotalMedal() {
        return totalMedal;
    }

    public void setTotalMedal(int totalMedal) {
        this.totalMedal = totalMedal;
    }

    public int getTotalUserCard() {
        return totalUserCard;
    }

    public void setTotalUserCard(int totalUserCard) {
        this.totalUserCard = totalUserCard;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Reads the userCardCount field, which is separate from totalUserCard.
     */
    public int getUserCardCount() {
        return userCardCount;
    }

    public void setUserCardCount(int userCardCount) {
        this.userCardCount = userCardCount;
    }

    /**
     * Declared after its accessors, which Java allows; it still starts at 0 like the fields above.
     */
    private int userCardCount;

    public int getUnpayCount() {
        return unpayCount;
    }

    public void setUnpayCount(int unpayCount) {
        this.unpayCount = unpayCount;
    }

    public int getUnshipCount() {
        return unshipCount;
    }

    public void setUnshipCount(int unshipCount) {
        this.unshipCount = unshipCount;
    }

    public int getUnreceiveCount() {
        return unreceiveCount;
    }

    public void setUnreceiveCount(int unreceiveCount) {
        this.unreceiveCount = unreceiveCount;
    }

    public int getUnCommentCount() {
        return unCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        this.unCommentCount = unCommentCount;
    }

    /**
     * These four counts and userId below are declared between accessor groups; placement does not
     * change behaviour, and each starts at 0.
     */
    private int unpayCount;
    private int unshipCount;
    private int unreceiveCount;
    private int unCommentCount;
    private int userId;

    public int getReturnMoneyCount() {
        return returnMoneyCount;
    }

    public void setReturnMoneyCount(int returnMoneyCount) {
        this.returnMoneyCount = returnMoneyCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPosterCount() {
        return posterCount;
    }

    public void setPosterCount(int posterCount) {
        this.posterCount = posterCount;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getSumPerson() {
        return sumPerson;
    }

    public void setSumPerson(int sumPerson) {
        this.sumPerson = sumPerson;
    }
}
