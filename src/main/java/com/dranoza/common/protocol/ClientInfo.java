/*
 * Plain holder of ten String fields describing the calling application and device. Each field has
 * one getter and one setter and no other logic. Nothing is validated or defaulted, so any field
 * may be null. RequestWrapper keeps one of these as its client, so a request carries this sender
 * information next to its uid and payload.
 */
package com.dranoza.common.protocol;

public class ClientInfo {
    private String ac;	// 应用编码
    private String an;	// 应用名称
    private String av;	// 应用版本
    private String c;	// 渠道
    private String clm;	//client_model	String	标准型号
    private String cln;	// client_name	String	市场型号
    private String clp;	//client_platform	String	客户端的类型
    private String clv;	//client_version	String	客户端版本号
    private String ic;	// 安装码
    private String mc;	// MAC地址

    public String getAc() {
        return ac;
    }
    public String getAn() {
        return an;
    }
    public String getAv() {
        return av;
    }
    public String getC() {
        return c;
    }
    public String getClm() {
        return clm;
    }
    public String getCln() {
        return cln;
    }
    public String getClp() {
        return clp;
    }
    public String getClv() {
        return clv;
    }
    public String getIc() {
        return ic;
    }
    public String getMc() {
        return mc;
    }
    /**
     * Setters store values exactly as given, with no trimming or format checks.
     */
    public void setAc(String ac) {
        this.ac = ac;
    }
    public void setAn(String an) {
        this.an = an;
    }
    public void setAv(String av) {
        this.av = av;
    }
    public void setC(String c) {
        this.c = c;
    }
    public void setClm(String clm) {
        this.clm = clm;
    }
    public void setCln(String cln) {
        this.cln = cln;
    }
    public void setClp(String clp) {
        this.clp = clp;
    }
    public void setClv(String clv) {
        this.clv = clv;
    }
    public void setIc(String ic) {
        this.ic = ic;
    }
    public void setMc(String mc) {
        this.mc = mc;
    }
}
