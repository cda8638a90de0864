/*
 * Stores one calendar day for an account in the ActiveAndroid table CalendarData, keyed by the
 * flag Account-Date. The day carries cycle markers, intimacy, contraception, pain and flow
 * entries, plus view state such as selection, title and which month the day belongs to. The
 * date-based constructors build the key. The title-only constructor leaves account, date and key
 * null. Plain setters change fields one at a time and never rebuild the key.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "CalendarData")
public class CalendarDataBean extends Model {
	/**
	 * Selection and title state are persisted as columns too, so they are saved with the row like
	 * the cycle data.
	 */
	@Column(name = "isSelecteds")
	private boolean isSelected;
	@Column(name = "isTitles")
	private boolean isTitle;
	@Column(name = "tiltles")
	private String tiltle;
	@Column(name = "timeBeans")
	private TimeBean timeBean;
	/**
	 * REPLACE on conflict means saving a second bean for the same account and date overwrites the
	 * first. This field has package access, unlike the others, so classes in this package can read
	 * it directly.
	 */
	@Column(name = "CalendarFlags", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
	String  CalendarFlag;// CalendarFlag==Account-Date
	@Column(name = "Accounts")
	private String  Account;
	@Column(name = "Dates")
	private String date;
	@Column(name = "isMensePeriods")
	private boolean isMensePeriod;//来月事期的时间段
	@Column(name = "isMensePeriodPridictions")
	private boolean isMensePeriodPridiction;//来月事期的预测时间段
	@Column(name = "isOvluationPeriods")
	private boolean isOvluationPeriod;//排卵期的时间段
	@Column(name = "isOvluationDays")
	private boolean isOvluationDay;//排卵日
	@Column(name = "isPridictionBabyDays")
	private boolean isPridictionBabyDay;//bu怀孕时的预测 的时间段
	@Column(name = "haveSexs")
	private boolean haveSex;//是否有性生活
	/**
	 * The int columns keep whatever codes callers set; nothing in this class limits their range,
	 * and each starts at 0.
	 */
	@Column(name = "contraceptions")
	private int contraception;//是否采取避孕措施
	@Column(name = "painlevels")
	private int painlevel;//类似于“无痛”，“轻度痛”等。
	@Column(name = "flowlevels")
	private int flowlevel;//月事流量
	/**
	 * Three independent flags; nothing here keeps exactly one of them true.
	 */
	@Column(name = "isNextMonths")
	private boolean isNextMonth;
	@Column(name = "isCurrnetMohths")
	private boolean isCurrnetMohth;
	@Column(name = "isLasterMonths")
	private boolean isLasterMonth;
	public CalendarDataBean() {
		super();
	}
	/**
	 * Builds the key from the same two values, e.g. account a1 and date d gives a1-d.
	 */
	public CalendarDataBean(String date,String Account,boolean isTitle){
		this.Account = Account;
		this.date = date;
		this.isTitle = isTitle;
		this.CalendarFlag = Account + "-" +date;
	}
	/**
	 * The delegated call must come first, so the key is built from timeBean.getDateForDb() before
	 * the bean itself is stored; a null timeBean throws.
	 */
	public CalendarDataBean(TimeBean timeBean, String Account,boolean isTitle){
		this(timeBean.getDateForDb(),Account,isTitle);
		this.timeBean = timeBean;
	}
	/**
	 * Title rows get no account, date or key, so CalendarFlag stays null for them.
	 */
	public CalendarDataBean(String tiltle,boolean isTitle){
		this.tiltle = tiltle;
		this.isTitle = isTitle;
	}

	public String getAccount() {
		return Account;
	}

	/**
	 * Neither this nor setDate rebuilds CalendarFlag; call setCalendarFlag as well to keep the key
	 * in step.
	 */
	public void setAccount(String account) {
		Account = account;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isMensePeriod() {
		return isMensePeriod;
	}

	public void setMensePeriod(boolean mensePeriod) {
		isMensePeriod = mensePeriod;
	}

	public boolean isMensePeriodPridiction() {
		return isMensePeriodPridiction;
	}

	public void setMensePeriodPridiction(boolean mensePeriodPridiction) {
		isMensePeriodPridiction = mensePeriodPridiction;
	}

	public boolean isOvluationPeriod() {
		return isOvluationPeriod;
	}

	public void setOvluationPeriod(boolean ovluationPeriod) {
		isOvluationPeriod = ovluationPeriod;
	}

	public boolean isOvluationDay() {
		return isOvluationDay;
	}

	public void setOvluationDay(boolean ovluationDay) {
		isOvluationDay = ovluationDay;
	}

	public boolean isPridictionBabyDay() {
		return isPridictionBabyDay;
	}

	public void setPridictionBabyDay(boolean pridictionBabyDay) {
		isPridictionBabyDay = pridictionBabyDay;
	}

	public boolean isHaveSex() {
		return haveSex;
	}

	public void setHaveSex(boolean haveSex) {
		this.haveSex = haveSex;
	}

	public int getContraception() {
		return contraception;
	}

	public void setContraception(int contraception) {
		this.contraception = contraception;
	}

	public int getPainlevel() {
		return painlevel;
	}

	public void setPainlevel(int painlevel) {
		this.painlevel = painlevel;
	}

	public int getFlowlevel() {
		return flowlevel;
	}

	public void setFlowlevel(int flowlevel) {
		this.flowlevel = flowlevel;
	}

	public boolean isNextMonth() {
		return isNextMonth;
	}

	public void setNextMonth(boolean nextMonth) {
		isNextMonth = nextMonth;
	}

	public boolean isCurrnetMohth() {
		return isCurrnetMohth;
	}

	public void setCurrnetMohth(boolean currnetMohth) {
		isCurrnetMohth = currnetMohth;
	}

	public boolean isLasterMonth() {
		return isLasterMonth;
	}

	public void setLasterMonth(boolean lasterMonth) {
		isLasterMonth = lasterMonth;
	}

	public String getCalendarFlag() {
		return CalendarFlag;
	}

	public void setCalendarFlag(String calendarFlag) {
		CalendarFlag = calendarFlag;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public boolean isTitle() {
		return isTitle;
	}

	public void setTitle(boolean title) {
		isTitle = title;
	}

	public TimeBean getTimeBean() {
		return timeBean;
	}

	public void setTimeBean(TimeBean timeBean) {
		this.timeBean = timeBean;
	}

	public String getTiltle() {
		return tiltle;
	}

	public void setTiltle(String tiltle) {
		this.tiltle = tiltle;
	}

	/**
	 * Prints only the account and the cycle fields; date, key, title, selection and month flags
	 * are left out.
	 */
	@Override
	public String toString() {
		return "CalendarDataBean{" +
				"Account='" + Account + '\'' +
				", isMensePeriod=" + isMensePeriod +
				", isMensePeriodPridiction=" + isMensePeriodPridiction +
				", isOvluationPeriod=" + isOvluationPeriod +
				", isOvluationDay=" + isOvluationDay +
				", isPridictionBabyDay=" + isPridictionBabyDay +
				", haveSex=" + haveSex +
				", contraception=" + contraception +
				", painlevel=" + painlevel +
				", flowlevel=" + flowlevel +
				'}';
	}
}
