/*
 * Carries app-wide settings as one ORMLite-mapped row. Each annotated field becomes a table
 * column, and plain getters and setters move values in and out with no checks, parsing or
 * conversion. Money-like settings are split between double fields and text fields, so a caller
 * must know which form each one takes before doing arithmetic. Text settings stay null and numeric
 * ones stay zero until a setter or a database load fills them.
 */
package com.melladex.ydlife.model;

import com.j256.ormlite.field.DatabaseField;

public class CommonParameterBean extends BaseBean{
	/**
	 * Java serialization compares this fixed number when it reads a stored instance back, instead
	 * of a number computed from the class's shape.
	 */
	private static final long serialVersionUID = 111111L;
	/**
	 * Primary key of the table. ORMLite finds and updates the row by this value, so two objects
	 * with the same id stand for the same row, and an id that is never set stays 0.
	 */
	@DatabaseField(id = true)
	private int id;
	// 分享内容
	@DatabaseField
	private String shareContent;
	// 新人专享对应金额为优惠
	@DatabaseField
	private double newExclusive;

	// 全场减对应的金额为优惠金额
	@DatabaseField
	private double rechargeDiscount;

	// 满多少钱，对应金额为优惠金额 格式：满投款金额,抵用金额(满３００，抵用２０)
	@DatabaseField
	private String minimumCharge;

	// 首次分红满多少钱，对应
	@DatabaseField
	private double satisfy;

	// 微信公众号
	@DatabaseField
	private String we;
	// APP版权信息
	@DatabaseField
	private String copyright;
	// 并购时用到的额度
	@DatabaseField
	private String itta;
	// 支付返利规则
	@DatabaseField
	private String returnRule;

	// 提现说明规则
	@DatabaseField
	private String withdrawIntroduce;

	// 公司名称
	@DatabaseField
	private String companyName;

	// 页面关于我们的码
	@DatabaseField
	private String aboutImage;

	// 每日投款最高额度
	@DatabaseField
	private String maxCharge;

	// 充值说明
	@DatabaseField
	private String rechargeDescr;

	// 充值帮助独立描述
	@DatabaseField
	private String helpDescr;

	// 帮助独立图片
	@DatabaseField
	private String helpImage;
	
	// 直销店
	@DatabaseField
	private String directSaleStore;
	
	// 充值活动
	@DatabaseField
	private String rechargeActivity;

	// 下载的apk的介绍内容
	@DatabaseField
	private String apkContent;

	// 下载的apk二维码图片
	@DatabaseField
	private String apkImg;

	// 下载的apk路径
	@DatabaseField
	private String apkUrl;

	// 我的页面提现按钮下方提示
	@DatabaseField
	private String appExplain;

	// app简介
	@DatabaseField
	private String appIntroduce;

	// 我们的电话
	@DatabaseField
	private String businessPhone;

	// app版本号
	@DatabaseField
	private String appVersionNumber;

	// 手续费
	@DatabaseField
	private String chargePercent;

	// 关于我们
	@DatabaseField
	private String aboutUs;
	
	/**
	 * No column name is given here or on the other fields, so each column takes the field's name,
	 * and renaming a field changes the column its data is read from.
	 */
	@DatabaseField
	private String packageRule;
	
	@DatabaseField
	private String kefuphone;

	// 网红培训
	@DatabaseField
	private String netRedTrainingTemp;

	// 金融合作
	@DatabaseField
	private String financialCooperationTemp;

	@DatabaseField
	private String mediaHint;

	@DatabaseField
	private String posterHit;

	@DatabaseField
	private String userRegisterProtocol;

	@DatabaseField
	private String indexSpecialImage;

	@DatabaseField
	private String inviteRule;
	/**
	 * Stored as text, unlike the double discount fields above, so a caller must parse it before
	 * using it in any sum.
	 */
	@DatabaseField
	private String withdrawFee;

	/**
	 * A primitive int, so a new bean holds 0 here until a setter or a load supplies a value.
	 */
	@DatabaseField
	private int giveaway;

	@DatabaseField
	private String giveDescr;

	@DatabaseField
	private String giveImage;
	public String getShareContent() {
		return shareContent;
	}
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	/**
	 * Returns the amount as a double. The bean keeps no link between it and newExclusive,
	 * rechargeDiscount or minimumCharge; each one is set and read on its own.
	 */
	public double getSatisfy() {
		return satisfy;
	}

	public void setSatisfy(double satisfy) {
		this.satisfy = satisfy;
	}

	public double getNewExclusive() {
		return newExclusive;
	}

	public void setNewExclusive(double newExclusive) {
		this.newExclusive = newExclusive;
	}

	public double getRechargeDiscount() {
		return rechargeDiscount;
	}

	public void setRechargeDiscount(double rechargeDiscount) {
		this.rechargeDiscount = rechargeDiscount;
	}

	public String getWe() {
		return we;
	}

	public void setWe(String we) {
		this.we = we;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getItta() {
		return itta;
	}

	public void setItta(String itta) {
		this.itta = itta;
	}

	public String getReturnRule() {
		return returnRule;
	}

	public void setReturnRule(String returnRule) {
		this.returnRule = returnRule;
	}

	public String getWithdrawIntroduce() {
		return withdrawIntroduce;
	}

	public void setWithdrawIntroduce(String withdrawIntroduce) {
		this.withdrawIntroduce = withdrawIntroduce;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAboutImage() {
		return aboutImage;
	}

	public void setAboutImage(String aboutImage) {
		this.aboutImage = aboutImage;
	}

	/**
	 * The daily limit comes back as text, so comparing it with an amount needs a parse first; null
	 * means the value was never loaded.
	 */
	public String getMaxCharge() {
		return maxCharge;
	}

	public void setMaxCharge(String maxCharge) {
		this.maxCharge = maxCharge;
	}

	public String getRechargeDescr() {
		return rechargeDescr;
	}

	public String getHelpDescr() {
		return helpDescr;
	}

	public void setHelpDescr(String helpDescr) {
		this.helpDescr = helpDescr;
	}

	public String getHelpImage() {
		return helpImage;
	}

	public void setHelpImage(String helpImage) {
		this.helpImage = helpImage;
	}

	public void setRechargeDescr(String rechargeDescr) {
		this.rechargeDescr = rechargeDescr;
	}

	public String getDirectSaleStore() {
		return directSaleStore;
	}

	public void setDirectSaleStore(String directSaleStore) {
		this.directSaleStore = directSaleStore;
	}

	public int getId() {
		return id;
	}

	/**
	 * Changing the id makes a later ORMLite update by id target the row with the new id, not the
	 * row this object was loaded from.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getRechargeActivity() {
		return rechargeActivity;
	}

	public void setRechargeActivity(String rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	public String getApkContent() {
		return apkContent;
	}

	public void setApkContent(String apkContent) {
		this.apkContent = apkContent;
	}

	public String getApkImg() {
		return apkImg;
	}

	public void setApkImg(String apkImg) {
		this.apkImg = apkImg;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public String getAppExplain() {
		return appExplain;
	}

	public void setAppExplain(String appExplain) {
		this.appExplain = appExplain;
	}

	public String getAppIntroduce() {
		return appIntroduce;
	}

	public void setAppIntroduce(String appIntroduce) {
		this.appIntroduce = appIntroduce;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getAppVersionNumber() {
		return appVersionNumber;
	}

	public void setAppVersionNumber(String appVersionNumber) {
		this.appVersionNumber = appVersionNumber;
	}

	/**
	 * Returned as the stored text; this class does not fix whether it holds a ratio or a
	 * percentage figure.
	 */
	public String getChargePercent() {
		return chargePercent;
	}

	public String getAboutUs() {
		return aboutUs;
	}

	public void setAboutUs(String aboutUs) {
		this.aboutUs = aboutUs;
	}

	public void setChargePercent(String chargePercent) {
		this.chargePercent = chargePercent;
	}

	public String getPackageRule() {
		return packageRule;
	}

	public void setPackageRule(String packageRule) {
		this.packageRule = packageRule;
	}

	public String getKefuphone() {
		return kefuphone;
	}

	public void setKefuphone(String kefuphone) {
		this.kefuphone = kefuphone;
	}

	public String getNetRedTrainingTemp() {
		return netRedTrainingTemp;
	}

	public void setNetRedTrainingTemp(String netRedTrainingTemp) {
		this.netRedTrainingTemp = netRedTrainingTemp;
	}

	public String getFinancialCooperationTemp() {
		return financialCooperationTemp;
	}

	public void setFinancialCooperationTemp(String financialCooperationTemp) {
		this.financialCooperationTemp = financialCooperationTemp;
	}

	public String getMediaHint() {
		return mediaHint;
	}

	public void setMediaHint(String mediaHint) {
		this.mediaHint = mediaHint;
	}

	/**
	 * Returns the raw two-part string described on the field. Splitting it at the comma is left to
	 * the caller, who then turns a value such as "300,20" into 300 and 20.
	 */
	public String getMinimumCharge() {
		return minimumCharge;
	}

	public void setMinimumCharge(String minimumCharge) {
		this.minimumCharge = minimumCharge;
	}

	public String getPosterHit() {
		return posterHit;
	}

	public void setPosterHit(String posterHit) {
		this.posterHit = posterHit;
	}

	public String getUserRegisterProtocol() {
		return userRegisterProtocol;
	}

	public void setUserRegisterProtocol(String userRegisterProtocol) {
		this.userRegisterProtocol = userRegisterProtocol;
	}

	public String getIndexSpecialImage() {
		return indexSpecialImage;
	}

	public void setIndexSpecialImage(String indexSpecialImage) {
		this.indexSpecialImage = indexSpecialImage;
	}

	public String getInviteRule() {
		return inviteRule;
	}

	public void setInviteRule(String inviteRule) {
		this.inviteRule = inviteRule;
	}

	/**
	 * Text like chargePercent, so any fee calculation parses it outside this class.
	 */
	public String getWithdrawFee() {
		return withdrawFee;
	}

	public void setWithdrawFee(String withdrawFee) {
		this.withdrawFee = withdrawFee;
	}

	/**
	 * Returns the primitive value, which is 0 when nothing was ever stored.
	 */
	public int getGiveaway() {
		return giveaway;
	}

	public void setGiveaway(int giveaway) {
		this.giveaway = giveaway;
	}

	public String getGiveDescr() {
		return giveDescr;
	}

	public void setGiveDescr(String giveDescr) {
		this.giveDescr = giveDescr;
	}

	public String getGiveImage() {
		return giveImage;
	}

	public void setGiveImage(String giveImage) {
		this.giveImage = giveImage;
	}
}
