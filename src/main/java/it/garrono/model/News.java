/*
 * Holds a news item wholly as strings, so handing it between screens copies text only: no parsed
 * date and no loaded picture travels with it.
 */
package it.garrono.model;

import java.io.Serializable;

/**
 * One news item. Travels between screens as an intent extra, so it is Serializable.
 */
public class News implements Serializable {
	/**
	 * A fixed version id lets serialized items be read back as long as the fields keep compatible
	 * types.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * data and ora stay separate text, so any ordering by time needs parsing elsewhere.
	 */
	private String data;
	private String ora;
	private String titolo;
	private String descrizione;
	private String fotopiccola;
	private String fotogrande;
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
	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
	public String getDescrizione() {
		return descrizione;
	}
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
	public String getFotopiccola() {
		return fotopiccola;
	}
	public void setFotopiccola(String fotopiccola) {
		this.fotopiccola = fotopiccola;
	}
	public String getFotogrande() {
		return fotogrande;
	}
	public void setFotogrande(String fotogrande) {
		this.fotogrande = fotogrande;
	}
}
