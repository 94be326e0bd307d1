/*
 * Holds the club's contact details as eight plain strings whose setters accept anything, so every
 * field stays null until set and nothing is checked.
 */
package it.garrono.model;

/**
 * The club's contacts, one field per line of the contacts screen.
 */
public class Contatti {
	private String nome;
	private String sede;
	/**
	 * telefono and fax are text, so prefixes, spaces and leading zeros stay exactly as received.
	 */
	private String telefono;
	private String fax;
	private String areaMarketing;
	private String areaComunicazione;
	private String biglietteria;
	private String settoreGiovanile;
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getSede() {
		return sede;
	}
	public void setSede(String sede) {
		this.sede = sede;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getAreaMarketing() {
		return areaMarketing;
	}
	public void setAreaMarketing(String areaMarketing) {
		this.areaMarketing = areaMarketing;
	}
	public String getAreaComunicazione() {
		return areaComunicazione;
	}
	public void setAreaComunicazione(String areaComunicazione) {
		this.areaComunicazione = areaComunicazione;
	}
	public String getBiglietteria() {
		return biglietteria;
	}
	public void setBiglietteria(String biglietteria) {
		this.biglietteria = biglietteria;
	}
	public String getSettoreGiovanile() {
		return settoreGiovanile;
	}
	public void setSettoreGiovanile(String settoreGiovanile) {
		this.settoreGiovanile = settoreGiovanile;
	}
}
