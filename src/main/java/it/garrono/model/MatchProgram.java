/*
 * Pairs a program's title with its PDF address, two unchecked strings that stay null until set.
 */
package it.garrono.model;

/**
 * One match program: its title and the address of its PDF.
 */
public class MatchProgram {
	private String titolo;
	private String pdf;
	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
	public String getPdf() {
		return pdf;
	}
	public void setPdf(String pdf) {
		this.pdf = pdf;
	}
}
