/*
 * One standings row built by DataProvider.getClassifica from the "nome_squadra", "posizione",
 * "punti" and "logo" keys; every value is stored as the server's string, with no numeric
 * conversion.
 */
package it.garrono.model;

public class Squadra {
	private String nome_squadra;
	private String posizione;
	private String punti;
	private String logo;
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getNome_squadra() {
		return nome_squadra;
	}
	public void setNome_squadra(String nome_squadra) {
		this.nome_squadra = nome_squadra;
	}
	public String getPosizione() {
		return posizione;
	}
	public void setPosizione(String posizione) {
		this.posizione = posizione;
	}
	public String getPunti() {
		return punti;
	}
	public void setPunti(String punti) {
		this.punti = punti;
	}
}
