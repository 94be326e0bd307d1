/*
 * Describes one match with both sides' names and logo addresses plus date, time and score, all
 * unchecked strings.
 */
package it.garrono.model;

/**
 * One match: both teams with logos, date, time and score.
 */
public class Risultato {
	/**
	 * data and ora are separate text, so sorting matches by kick-off needs parsing elsewhere.
	 */
	private String data;
	private String ora;
	private String casa_nome;
	private String casa_logo;
	private String ospite_nome;
	private String ospite_logo;
	/**
	 * The score is a single string, so nothing here splits it into two numbers or requires it to
	 * be set.
	 */
	private String risultato;
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getOra() {
		return ora;
	}
	public void setOra(String ora) {
		this.ora = ora;
	}
	public String getCasa_nome() {
		return casa_nome;
	}
	public void setCasa_nome(String casa_nome) {
		this.casa_nome = casa_nome;
	}
	public String getCasa_logo() {
		return casa_logo;
	}
	public void setCasa_logo(String casa_logo) {
		this.casa_logo = casa_logo;
	}
	public String getOspite_nome() {
		return ospite_nome;
	}
	public void setOspite_nome(String ospite_nome) {
		this.ospite_nome = ospite_nome;
	}
	public String getOspite_logo() {
		return ospite_logo;
	}
	public void setOspite_logo(String ospite_logo) {
		this.ospite_logo = ospite_logo;
	}
	public String getRisultato() {
		return risultato;
	}
	public void setRisultato(String risultato) {
		this.risultato = risultato;
	}
}
