/*
 * Holds a user's history as four lists of per-day records (sport, sleep, heart and blood), plus a
 * user id, a last-update string and a type string. Each nested record type stores every value,
 * including its Date, as a String. Each also implements raw Comparable by comparing those Date
 * strings, so a list of one record type can be passed to Collections.sort to order it by date. The
 * outer class only stores references: the lists start null, setters keep the caller's list object,
 * and getters hand back that same object, so changes made through either side are seen by both.
 */
package com.calratro.getfitone.modle;

import java.util.List;

public class HistoryBean {

    /**
     * Stored as given; nothing here checks that it matches the user of the records held in the
     * lists.
     */
    private String UserId;
    private String lastUpdateDate;
    private String type;

    /**
     * Null until setSportHistory is called, so code that iterates it without a null check must set
     * it first; the same holds for the three lists below.
     */
    private List<SportHistoryBean> sportHistory;

    private List<SleepHistoryBean> sleepHistory;
    private List<HeartHistoryBean> heartHistory;
    private List<BloodHistoryBean> bloodHistory;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list reference itself, so adding to or sorting the returned list changes
     * what this bean holds.
     */
    public List<SportHistoryBean> getSportHistory() {
        return sportHistory;
    }

    public void setSportHistory(List<SportHistoryBean> sportHistory) {
        this.sportHistory = sportHistory;
    }

    public List<SleepHistoryBean> getSleepHistory() {
        return sleepHistory;
    }

    public void setSleepHistory(List<SleepHistoryBean> sleepHistory) {
        this.sleepHistory = sleepHistory;
    }

    public List<HeartHistoryBean> getHeartHistory() {
        return heartHistory;
    }

    public void setHeartHistory(List<HeartHistoryBean> heartHistory) {
        this.heartHistory = heartHistory;
    }

    public List<BloodHistoryBean> getBloodHistory() {
        return bloodHistory;
    }

    public void setBloodHistory(List<BloodHistoryBean> bloodHistory) {
        this.bloodHistory = bloodHistory;
    }

    /**
     * Concatenation calls each list's toString, which calls the toString of every record in it, so
     * a long history yields a long string; a list that was never set prints as null.
     */
    @Override
    public String toString() {
        return "HistoryBean{" +
                "UserId='" + UserId + '\'' +
                ", lastUpdateDate='" + lastUpdateDate + '\'' +
                ", type='" + type + '\'' +
                ", sportHistory=" + sportHistory +
                ", sleepHistory=" + sleepHistory +
                ", heartHistory=" + heartHistory +
                ", bloodHistory=" + bloodHistory +
                '}';
    }

    /**
     * One day of sport values, all kept as Strings, so Step, Cal and Dis need parsing before any
     * arithmetic; ordering uses Date alone.
     */
    public static class SportHistoryBean implements Comparable{
        private String DayName;
        private String Step;
        private String Cal;
        private String Dis;
        private String Date;

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String DayName) {
            this.DayName = DayName;
        }

        public String getStep() {
            return Step;
        }

        public void setStep(String Step) {
            this.Step = Step;
        }

        public String getCal() {
            return Cal;
        }

        public void setCal(String Cal) {
            this.Cal = Cal;
        }

        public String getDis() {
            return Dis;
        }

        public void setDis(String Dis) {
            this.Dis = Dis;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        @Override
        public String toString() {
            return "SportHistoryBean{" +
                    "DayName='" + DayName + '\'' +
                    ", Step='" + Step + '\'' +
                    ", Cal='" + Cal + '\'' +
                    ", Dis='" + Dis + '\'' +
                    ", Date='" + Date + '\'' +
                    '}';
        }

        /**
         * Orders by String.compareTo on Date, which goes character by character and is neither
         * numeric nor calendar-aware: "10" sorts before "9" because '1' precedes '9'. Date strings
         * therefore sort chronologically only when they share one fixed-width layout with the most
         * significant part first. An argument of any other type yields 0 and counts as equal. A
         * null Date on this object, or on the other one, makes the call throw
         * NullPointerException.
         */
        @Override
        public int compareTo(Object o) {
            int i=0;
            if(o instanceof SportHistoryBean){
                SportHistoryBean s= (SportHistoryBean) o;
                 i = this.Date.compareTo(s.getDate());
            }
            return i;
        }
    }

    /**
     * One day of sleep values kept as Strings (DaySleep, Deep, Light), ordered by Date exactly as
     * SportHistoryBean is.
     */
    public static class SleepHistoryBean implements Comparable{
        private String DayName;
        private String DaySleep;
        private String Deep;
        private String Light;
        private String Date;

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String DayName) {
            this.DayName = DayName;
        }

        public String getDaySleep() {
            return DaySleep;
        }

        public void setDaySleep(String DaySleep) {
            this.DaySleep = DaySleep;
        }

        public String getDeep() {
            return Deep;
        }

        public void setDeep(String Deep) {
            this.Deep = Deep;
        }

        public String getLight() {
            return Light;
        }

        public void setLight(String Light) {
            this.Light = Light;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        @Override
        public String toString() {
            return "SleepHistoryBean{" +
                    "DayName='" + DayName + '\'' +
                    ", DaySleep='" + DaySleep + '\'' +
                    ", Deep='" + Deep + '\'' +
                    ", Light='" + Light + '\'' +
                    ", Date='" + Date + '\'' +
                    '}';
        }

        /**
         * Same rule as the sport record: lexicographic on Date, 0 for any argument that is not a
         * SleepHistoryBean, and a null Date on either side throws NullPointerException.
         */
        @Override
        public int compareTo(Object o) {
            int i=0;
            if(o instanceof SleepHistoryBean){
                SleepHistoryBean s= (SleepHistoryBean) o;
                i = this.Date.compareTo(s.getDate());
            }
            return i;
        }
    }

    /**
     * The smallest record type, with one heart value string per day, ordered by Date.
     */
    public static class HeartHistoryBean implements Comparable{
        private String DayName;
        private String DayHeart;
        private String Date;

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String DayName) {
            this.DayName = DayName;
        }

        public String getDayHeart() {
            return DayHeart;
        }

        public void setDayHeart(String DayHeart) {
            this.DayHeart = DayHeart;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        @Override
        public String toString() {
            return "HeartHistoryBean{" +
                    "DayName='" + DayName + '\'' +
                    ", DayHeart='" + DayHeart + '\'' +
                    ", Date='" + Date + '\'' +
                    '}';
        }

        /**
         * Lexicographic Date comparison; 0 for anything that is not a HeartHistoryBean.
         */
        @Override
        public int compareTo(Object o) {
            int i=0;
            if(o instanceof HeartHistoryBean){
                HeartHistoryBean s= (HeartHistoryBean) o;
                i = this.Date.compareTo(s.getDate());
            }
            return i;
        }
    }

    /**
     * One day of blood values kept as Strings (Systolic, Diastolic and Vein), ordered by Date like
     * the other records.
     */
    public static class BloodHistoryBean implements Comparable{
        private String DayName;
        private String Systolic;
        private String Diastolic;
        private String Vein;
        private String Date;

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String DayName) {
            this.DayName = DayName;
        }

        public String getSystolic() {
            return Systolic;
        }

        public void setSystolic(String Systolic) {
            this.Systolic = Systolic;
        }

        public String getDiastolic() {
            return Diastolic;
        }

        public void setDiastolic(String Diastolic) {
            this.Diastolic = Diastolic;
        }

        public String getVein() {
            return Vein;
        }

        public void setVein(String Vein) {
            this.Vein = Vein;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        @Override
        public String toString() {
            return "BloodHistoryBean{" +
                    "DayName='" + DayName + '\'' +
                    ", Systolic='" + Systolic + '\'' +
                    ", Diastolic='" + Diastolic + '\'' +
                    ", Vein='" + Vein + '\'' +
                    ", Date='" + Date + '\'' +
                    '}';
        }

        /**
         * Lexicographic Date comparison; 0 for anything that is not a BloodHistoryBean, so sorting
         * a list that mixes record types leaves each cross-type pair treated as equal.
         */
        @Override
        public int compareTo(Object o) {
            int i=0;
            if(o instanceof BloodHistoryBean){
                BloodHistoryBean s= (BloodHistoryBean) o;
                i = this.Date.compareTo(s.getDate());
            }
            return i;
        }
    }
}
