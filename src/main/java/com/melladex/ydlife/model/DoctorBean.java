/*
 * Holds one doctor's profile, fees, balances, location and signing status in mutable fields with
 * plain getters and setters and no validation. Flags such as isVip, isDel, isPush and sign are
 * ints rather than booleans, and status codes are carried in ints whose meaning is set by whoever
 * fills them. Every int and double starts at 0 and every string at null until it is set, so a 0
 * cannot be told apart from a value that was never supplied.
 */
package com.melladex.ydlife.model;

public class DoctorBean extends BaseBean {
	private int id;
	private String name;
	private String icon;
	private String phone;
	private String title; // 职称
	/**
	 * titleId and title are set independently, so changing one leaves the other as it was.
	 */
	private int titleId; // 职称id
	private String adept; // 擅长
	private int workYear; // 行医年限
	private String inviteCode; // 邀请码
	private String inviteImage; // 医生携带邀请码的二维码

	private String sex;
	private String password; // 密码
	private int status; // 状态
	private String educational; // 学历
	private String research; // 医院及科室
	private String word;
	/**
	 * balance and freezeBalance are separate doubles; nothing here sums them or keeps one below
	 * the other.
	 */
	private double balance; // 余额
	private double freezeBalance;
	/**
	 * Unlike the other id fields this one is a String, so comparing it with the int ids needs a
	 * conversion.
	 */
	private String terraceDepartId;
	private int isRecommend; // 是否为推荐专家
	/**
	 * As an int this reads 0 when never set, a value outside the three codes listed.
	 */
	private int onDuty; // 是否出诊 1： 已出诊  2：休息  3：暂不出诊
	private int commentNum; // 被评论次数
	private int isVip;
	private double consultingFee;  //  图文咨询费
	private double signedFee;  // 签约费
	private double qaBalance; // 问答余额
	private int answerTime; // 回答限制的时间
	/**
	 * Each of the two image fields packs several entries into one string, and the getters return
	 * it unsplit, so callers split it themselves.
	 */
	private String certificate; // 医师资格证图片，多张用：分隔
	private String qualify; // 执业许可证图片，多张用：分隔

	private int isDel; // 是否删除
	private int isPush; // 是否在小程序显示
	private String createTime; // 注册时间
	private int departLvlOneId;
	private int departLvlTwoId;
	private int hosptialId;
	private int inviteId;
	private String birthday;  // 出生日期
	private int support; // 该医生点赞数
	/**
	 * Carries the same meaning as title but is a separate field; a caller reading one will not see
	 * changes made to the other.
	 */
	private String gradName; // 职称
	private int sessionNum; // 参与会话的次数
	private String rule; // 发病规则
	private double commentRate; // 评价率
	private String terraceDepartName; // 科室名
	private String hospitalName; // 医院
	/**
	 * praise and support are both described as like counts but are independent ints, so raising
	 * one leaves the other unchanged.
	 */
	private int praise; // 点赞数
	
	/**
	 * Each location level has its id and its name in separate fields; setting provinceId does not
	 * change province, and the same holds for city and area.
	 */
	private int provinceId;
	private String province;
	private int cityId;
	private String city;
	private int areaId;
	private String area;
	/**
	 * The bean does not tie signOrderId to sign, so a caller has to read both fields to know
	 * whether the order id applies.
	 */
	private int sign; // 是否签约
	private int signOrderId; // 有签约时的订单ID
	
	
	public int getSignOrderId() {
		return signOrderId;
	}

	public void setSignOrderId(int signOrderId) {
		this.signOrderId = signOrderId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleId() {
		return titleId;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}

	public String getAdept() {
		return adept;
	}

	public void setAdept(String adept) {
		this.adept = adept;
	}

	public int getWorkYear() {
		return workYear;
	}

	public void setWorkYear(int workYear) {
		this.workYear = workYear;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getInviteImage() {
		return inviteImage;
	}

	public void setInviteImage(String inviteImage) {
		this.inviteImage = inviteImage;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getEducational() {
		return educational;
	}

	public void setEducational(String educational) {
		this.educational = educational;
	}

	public String getResearch() {
		return research;
	}

	public void setResearch(String research) {
		this.research = research;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getFreezeBalance() {
		return freezeBalance;
	}

	public void setFreezeBalance(double freezeBalance) {
		this.freezeBalance = freezeBalance;
	}

	public String getTerraceDepartId() {
		return terraceDepartId;
	}

	public void setTerraceDepartId(String terraceDepartId) {
		this.terraceDepartId = terraceDepartId;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public int getOnDuty() {
		return onDuty;
	}

	public void setOnDuty(int onDuty) {
		this.onDuty = onDuty;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getIsVip() {
		return isVip;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	/**
	 * Fees are plain doubles, returned exactly as set with no rounding applied.
	 */
	public double getConsultingFee() {
		return consultingFee;
	}

	public void setConsultingFee(double consultingFee) {
		this.consultingFee = consultingFee;
	}

	public double getSignedFee() {
		return signedFee;
	}

	public void setSignedFee(double signedFee) {
		this.signedFee = signedFee;
	}

	public double getQaBalance() {
		return qaBalance;
	}

	public void setQaBalance(double qaBalance) {
		this.qaBalance = qaBalance;
	}

	public int getAnswerTime() {
		return answerTime;
	}

	public void setAnswerTime(int answerTime) {
		this.answerTime = answerTime;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getQualify() {
		return qualify;
	}

	public void setQualify(String qualify) {
		this.qualify = qualify;
	}

	public int getIsDel() {
		return isDel;
	}

	public void setIsDel(int isDel) {
		this.isDel = isDel;
	}

	public int getIsPush() {
		return isPush;
	}

	public void setIsPush(int isPush) {
		this.isPush = isPush;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getDepartLvlOneId() {
		return departLvlOneId;
	}

	public void setDepartLvlOneId(int departLvlOneId) {
		this.departLvlOneId = departLvlOneId;
	}

	public int getDepartLvlTwoId() {
		return departLvlTwoId;
	}

	public void setDepartLvlTwoId(int departLvlTwoId) {
		this.departLvlTwoId = departLvlTwoId;
	}

	public int getHosptialId() {
		return hosptialId;
	}

	public void setHosptialId(int hosptialId) {
		this.hosptialId = hosptialId;
	}

	public int getInviteId() {
		return inviteId;
	}

	public void setInviteId(int inviteId) {
		this.inviteId = inviteId;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getSupport() {
		return support;
	}

	public void setSupport(int support) {
		this.support = support;
	}

	/**
	 * Returns gradName only; getTitle reads the other title field.
	 */
	public String getGradName() {
		return gradName;
	}

	public void setGradName(String gradName) {
		this.gradName = gradName;
	}

	public int getSessionNum() {
		return sessionNum;
	}

	public void setSessionNum(int sessionNum) {
		this.sessionNum = sessionNum;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public double getCommentRate() {
		return commentRate;
	}

	public void setCommentRate(double commentRate) {
		this.commentRate = commentRate;
	}

	public String getTerraceDepartName() {
		return terraceDepartName;
	}

	public void setTerraceDepartName(String terraceDepartName) {
		this.terraceDepartName = terraceDepartName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	/**
	 * Independent of getSupport, so both may differ after a partial update.
	 */
	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Returns 0 when the signing status was never set, the same value as an unset int anywhere in
	 * this bean.
	 */
	public int getSign() {
		return sign;
	}

	public void setSign(int sign) {
		this.sign = sign;
	}

}
