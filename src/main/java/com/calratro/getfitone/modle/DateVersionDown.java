/*
 * Records a data version per account and date in the ActiveAndroid table DateVersionDown, plus
 * whether that day is marked as uploaded. The version is stored as text and can be set from or
 * read as an int. The key Account-Date is unique with REPLACE, so each account has one row per
 * day.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.calratro.getfitone.util.BaseUtil;

/**
 * 按账户和日期记录的数据版本
 */
@Table(name = "DateVersionDown")

public class DateVersionDown extends Model {
		/**
		 * REPLACE on conflict: saving another record for the same account and date overwrites the
		 * existing row.
		 */
		@Column(name = "DVFLAGS",onUniqueConflict = Column.ConflictAction.REPLACE ,unique = true)
		public String DataVersionFlag;// Account-Date
		@Column(name = "Dates")
		public String  Date;
		@Column(name = "Versions")
		public String Version;
		@Column(name = "Accounts")
		public String Account;
		@Column(name = "isUploads")
		public boolean  isUpload;//是否上传
		public DateVersionDown(){

		}
		public DateVersionDown(String date,String Version,String Account,boolean isUpload){
				// e.g. account a1 and date d gives key a1-d. Later setAccount or setDate calls do
				// not rebuild it.
				this.DataVersionFlag   = Account+"-"+date;
		    this.Date    =  date;
		    this.Version =  Version;
		    this.Account =  Account;
		    this.isUpload = isUpload;

		}
		public String getDataVersionFlag() {
				return DataVersionFlag;
		}
		public void setDataVersionFlag(String dataVersionFlag) {
				DataVersionFlag = dataVersionFlag;
		}
		public String getDate() {
				return Date;
		}
		public void setDate(String date) {
				Date = date;
		}
		public String getVersion() {
      return Version;
		}
	  /**
	   * Conversion is left to BaseUtil.getInterValue; its result for null or non-numeric text is
	   * decided there.
	   */
	  public int getVersionInt(){
				return BaseUtil.getInterValue(this.Version);
	  }
		/**
		 * Stores the int as decimal text, e.g. 12 becomes "12", so getVersion and getVersionInt
		 * both read it back.
		 */
		public void setInterVersion(int Version) {
				this.Version = String.valueOf(Version);
		}
		public void setVersion(String Version) {
			this.Version = Version;
		}
		public String getAccount() {
				return Account;
		}
		public void setAccount(String account) {
				Account = account;
		}
		public boolean isUpload() {
				return isUpload;
		}
		public void setUpload(boolean isUpload) {
				this.isUpload = isUpload;
		}
		
		/**
		 * Log form leaves out Date and Account, which the key already contains; both string forms
		 * use the label DateVersionUpload.
		 */
		public String toLogString() {
			return "DateVersionUpload{" +
					"DataVersionFlag='" + DataVersionFlag + '\'' +
					", Version='" + Version + '\'' +
					", isUpload=" + isUpload +
					'}';
		}

		@Override
		public String toString() {
			return "DateVersionUpload{" +
					"DataVersionFlag='" + DataVersionFlag + '\'' +
					", Date='" + Date + '\'' +
					", Version='" + Version + '\'' +
					", Account='" + Account + '\'' +
					", isUpload=" + isUpload +
					'}';
		}
}
