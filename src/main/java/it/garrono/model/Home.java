/*
 * Plain data holder for the home screen, filled in one pass by DataProvider.getHome from a single
 * JSON array; it does no parsing or checking itself. Every value, scores and dates included, stays
 * a string exactly as the server sent it, and any field can remain null if parsing stopped early.
 */
package it.garrono.model;

import java.util.List;

public class Home {
	/**
	 * The up_ fields are copied from the "ultima_partita_*" keys of array entry 5; the gol values
	 * are goal counts kept as text.
	 */
	private String up_logo_casa;
	private String up_nome_casa;
	private String up_gol_casa;
	private String up_logo_ospite;
	private String up_nome_ospite;
	private String up_gol_ospite;
	/**
	 * The pp_ fields come from entry 6, together with pp_data and pp_ora; this match has no goal
	 * fields.
	 */
	private String pp_logo_casa;
	private String pp_nome_casa;
	private String pp_logo_ospite;
	private String pp_nome_ospite;
	private String pp_data;
	private String pp_ora;
	/**
	 * Filled from the "Match_program" key of entry 6, the same key that getMatches passes to
	 * MatchProgram.setPdf.
	 */
	private String match_program;
	/**
	 * Set only after all five news entries parse, so it is either null or holds exactly five
	 * items.
	 */
	private List<News> notizie;
	
	public List<News> getNotizie() {
		return notizie;
	}
	public void setNotizie(List<News> notizie) {
		this.notizie = notizie;
	}
	public String getUp_logo_casa() {
		return up_logo_casa;
	}
	public void setUp_logo_casa(String up_logo_casa) {
		this.up_logo_casa = up_logo_casa;
	}
	public String getUp_nome_casa() {
		return up_nome_casa;
	}
	public void setUp_nome_casa(String up_nome_casa) {
		this.up_nome_casa = up_nome_casa;
	}
	public String getUp_gol_casa() {
		return up_gol_casa;
	}
	public void setUp_gol_casa(String up_gol_casa) {
		this.up_gol_casa = up_gol_casa;
	}
	public String getUp_logo_ospite() {
		return up_logo_ospite;
	}
	public void setUp_logo_ospite(String up_logo_ospite) {
		this.up_logo_ospite = up_logo_ospite;
	}
	public String getUp_nome_ospite() {
		return up_nome_ospite;
	}
	public void setUp_nome_ospite(String up_nome_ospite) {
		this.up_nome_ospite = up_nome_ospite;
	}
	public String getUp_gol_ospite() {
		return up_gol_ospite;
	}
	public void setUp_gol_ospite(String up_gol_ospite) {
		this.up_gol_ospite = up_gol_ospite;
	}
	public String getPp_logo_casa() {
		return pp_logo_casa;
	}
	public void setPp_logo_casa(String pp_logo_casa) {
		this.pp_logo_casa = pp_logo_casa;
	}
	public String getPp_nome_casa() {
		return pp_nome_casa;
	}
	public void setPp_nome_casa(String pp_nome_casa) {
		this.pp_nome_casa = pp_nome_casa;
	}
	public String getPp_logo_ospite() {
		return pp_logo_ospite;
	}
	public void setPp_logo_ospite(String pp_logo_ospite) {
		this.pp_logo_ospite = pp_logo_ospite;
	}
	public String getPp_nome_ospite() {
		return pp_nome_ospite;
	}
	public void setPp_nome_ospite(String pp_nome_ospite) {
		this.pp_nome_ospite = pp_nome_ospite;
	}
	public String getPp_data() {
		return pp_data;
	}
	public void setPp_data(String pp_data) {
		this.pp_data = pp_data;
	}
	public String getPp_ora() {
		return pp_ora;
	}
	public void setPp_ora(String pp_ora) {
		this.pp_ora = pp_ora;
	}
	public String getMatch_program() {
		return match_program;
	}
	public void setMatch_program(String match_program) {
		this.match_program = match_program;
	}

	
}
