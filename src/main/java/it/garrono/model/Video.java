/*
 * Holds one video's listing as six unchecked strings; AltroTest checks that tapping a row opens
 * the video's address in an ACTION_VIEW intent.
 */
package it.garrono.model;

/**
 * One video: foto is its image, file the address of the video itself.
 */
public class Video {
	private String data;
	/**
	 * durata and visualizzazioni stay text, so they show as received and cannot be sorted
	 * numerically without parsing.
	 */
	private String durata;
	private String visualizzazioni;
	private String foto;
	private String file;
	private String titolo;
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getDurata() {
		return durata;
	}
	public void setDurata(String durata) {
		this.durata = durata;
	}
	public String getVisualizzazioni() {
		return visualizzazioni;
	}
	public void setVisualizzazioni(String visualizzazioni) {
		this.visualizzazioni = visualizzazioni;
	}
	public String getFoto() {
		return foto;
	}
	public void setFoto(String foto) {
		this.foto = foto;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
}
