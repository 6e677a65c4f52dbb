/*
 * Divides a rectangle into a grid of cells and draws it one row at a time through a graphicPrint,
 * each cell as a rectangle outline with text placed inside it. makeTableCell has to succeed first,
 * because it fills mTableCell and sets the row count, column count and line value. Each
 * drawTableRow call then draws the row at mCurrentRow and advances it, and it returns false once
 * every row has been drawn or before any grid exists. mRotate, set in the constructor, is passed
 * to every draw call.
 */
package garnoVex.PrintLib.PrintOperation;

import garnoVex.PrintLib.printerSdk;

public class tablePrint {

	/**
	 * Holds one grid cell's top-left corner and size. _valid becomes false once the cell has been
	 * absorbed into a cell to its left.
	 */
	private class TableCell {
		private int _pos_x;
		private int _pos_y;
		private int _width;
		private int _height;
		private boolean _valid;
		
		public TableCell(int posx,int posy,int width,int height,boolean valid){
			_pos_x=posx;
			_pos_y=posy;
			_width=width;
			_height=height;
			_valid=valid;
		}
		
		public int getPosX(){return _pos_x;}
		public int getPosY(){return _pos_y;}
		public int getWidth(){return _width;}
		public int getHeight(){return _height;}
		
		/**
		 * Adds ttc's width to this cell and marks ttc as absorbed. It does nothing if this cell
		 * has itself already been absorbed.
		 */
		public void mergeCellWidth(TableCell ttc){
			if(this._valid){	
				_width+=ttc._width;
				ttc._valid=false;
			}
		}
	}
	
	private graphicPrint mgp;
	private boolean mRotate;
	private int mRow;
	private int mColumn;
	private int mLine;
	private int mCurrentRow;
	private TableCell[][] mTableCell;
	
	public tablePrint(graphicPrint _gp,boolean bRotate){		//标签打印的表格
		mgp=_gp;
		mRotate=bRotate;
		mTableCell=null;
		mCurrentRow=0;
		mRow=0;
		mColumn=0;
	}
	
	/**
	 * Explicit hRow and wColumn arrays must have exactly row and column entries. When an array is
	 * null, the total size is split evenly with integer division, so height=100 and row=3 give
	 * rows of 33 each and 99 in total.
	 */
	public boolean makeTableCell(int pos_x,int pos_y,int row,int column,
			int[] hRow,int[] wColumn,int width, int height,int line){
		int posx=pos_x;
		int posy=pos_y;
		
		if(row==0 || column==0)	return false;
		
		if(hRow==null){
			if(height==0)	return false;
			hRow=new int[row];
			for (int i=0; i<row; i++) hRow[i]=height/row;
		}
		else{
			if(hRow.length!=row) return false;
		}
			
		if(wColumn==null){
			if(width==0) return false;
			wColumn=new int[column];
			for (int i=0; i<column; i++) wColumn[i]=width/column;
		}else{
			if(wColumn.length!=column) return false;
		}
		
		if(line==0) line=1;//line=0单线
		mRow=row;
		mColumn=column;
		mLine=line;
		
		mTableCell=new TableCell[row][column];
	
		// Positions accumulate: each cell's x is pos_x plus the widths of the columns to its left,
		// and y resets to the next row's top after every row.
		for (int i=0; i<row; i++){
			for (int j=0; j<column; j++){
				mTableCell[i][j]=new TableCell(posx,posy,wColumn[j],hRow[i],true);
				posx+=wColumn[j];
			}
			posx=pos_x;
			posy+=hRow[i];
		}
		
		return true;
	}
	
	public boolean drawTableRow(boolean[] bValid,String[] strCell,int[] fontSize,
			printerSdk.AlignType[] align,printerSdk.VAlignType[] valign){
		if(bValid.length!=mColumn)	return false;
		
		if(mCurrentRow == mRow)	return false;//实际使用行

		// irc counts the cells actually drawn, so strCell, fontSize, align and valign need one
		// entry per drawn cell rather than one per column.
		int irc=0;
		for (int i=0; i<mColumn; i++){
			// A false entry merges column i with the columns up to and including the next true
			// one, or to the end of the row. {false,true,true} draws two cells, the first of width
			// w0+w1.
			if(bValid[i]==false){
				int k=i;
				for(int j=i+1; j<mColumn; j++){
					mTableCell[mCurrentRow][k].mergeCellWidth(mTableCell[mCurrentRow][j]);
					i=j;
					if(bValid[j]){
						break;
					}
				}
				drawCell(mTableCell[mCurrentRow][k],strCell[irc],fontSize[irc],align[irc],valign[irc]);
				irc++;	
			}
			else{
				drawCell(mTableCell[mCurrentRow][i],strCell[irc],fontSize[irc],align[irc],valign[irc]);
				irc++;
			}
		}
		// Merged widths stay in mTableCell. A row is never revisited because mCurrentRow only
		// moves forward.
		mCurrentRow++;
		
		return true;
	}
	
	/**
	 * The corners come from the position plus the size. A cell at (10,20) with width 50 and height
	 * 30 draws from (10,20) to (60,50), and the text is aligned within that same box.
	 */
	private boolean drawCell(TableCell tc,String str,int fontSize,printerSdk.AlignType align,printerSdk.VAlignType valign){
		int x1=tc.getPosX();
		int y1=tc.getPosY();
		int x2=tc.getWidth()+x1;
		int y2=tc.getHeight()+y1;
		
		mgp.DrawARectangle(x1,y1,x2,y2,mLine,false,mRotate);

		mgp.DrawText(x1, y1, x2, y2, str, fontSize, mRotate, align, valign);

		
		return false;
	}
}
