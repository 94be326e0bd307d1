/*
 * Three unchecked strings, a name, a logo address and a link; the same class fills the Partner tab
 * and each Sponsor category's list.
 */
package it.garrono.model;

/**
 * A partner, or a sponsor inside a Sponsor category; link is read for sponsors only.
 */
public class Partner {
	private String nome;
	private String logo;
	private String link;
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
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}
