/*
 * Pairs a staff member's role with a name; both are plain strings, null until set.
 */
package it.garrono.model;

/**
 * One member of the staff: role and name.
 */
public class Personale {
	private String ruolo;
	private String nome;
	public String getRuolo() {
		return ruolo;
	}
	public void setRuolo(String ruolo) {
		this.ruolo = ruolo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
}
