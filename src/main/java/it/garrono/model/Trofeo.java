/*
 * Holds a trophy's name, logo address and years as three strings; anni is one string, so several
 * years keep whatever format they arrived in, as in AltroTest's 1962.
 */
package it.garrono.model;

/**
 * One trophy: competition name, logo and the years it was won.
 */
public class Trofeo {
	private String nome;
	private String logo;
	private String anni;
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getAnni() {
		return anni;
	}
	public void setAnni(String anni) {
		this.anni = anni;
	}
}
