/*
 * Holds a player's details as strings plus a list of career seasons; serializing a Player writes
 * that list along with it, so the whole history reaches PlayerActivity in a single extra.
 */
package it.garrono.model;

import java.io.Serializable;
import java.util.List;

/**
 * One player of the roster. Travels as an intent extra to PlayerActivity, so it is Serializable.
 */
public class Player implements Serializable {
	/**
	 * Fixed version id, so a serialized Player can be read back while the fields keep compatible
	 * types.
	 */
	private static final long serialVersionUID = 1L;
	private String nome;
	private String numero;
	private String foto;
	private String foto_piccola;
	private String ruolo;
	private String nato_il;
	private String nato_a;
	private String nazione;
	/**
	 * altezza and peso stay text as received, so no unit or number format is enforced here.
	 */
	private String altezza;
	private String peso;
	/**
	 * Serializing a Player writes this list too, so both the list class and its elements must be
	 * Serializable or writing the extra fails.
	 */
	private List<Storia> storia;
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getFoto() {
		return foto;
	}
	public void setFoto(String foto) {
		this.foto = foto;
	}
	public String getFoto_piccola() {
		return foto_piccola;
	}
	public void setFoto_piccola(String foto_piccola) {
		this.foto_piccola = foto_piccola;
	}
	public String getRuolo() {
		return ruolo;
	}
	public void setRuolo(String ruolo) {
		this.ruolo = ruolo;
	}
	public String getNato_il() {
		return nato_il;
	}
	public void setNato_il(String nato_il) {
		this.nato_il = nato_il;
	}
	public String getNato_a() {
		return nato_a;
	}
	public void setNato_a(String nato_a) {
		this.nato_a = nato_a;
	}
	public String getNazione() {
		return nazione;
	}
	public void setNazione(String nazione) {
		this.nazione = nazione;
	}
	public String getAltezza() {
		return altezza;
	}
	public void setAltezza(String altezza) {
		this.altezza = altezza;
	}
	public String getPeso() {
		return peso;
	}
	public void setPeso(String peso) {
		this.peso = peso;
	}
	public List<Storia> getStoria() {
		return storia;
	}
	/**
	 * The caller's list is stored as it is, not copied, so later changes to it show through.
	 */
	public void setStoria(List<Storia> storia) {
		this.storia = storia;
	}
}
